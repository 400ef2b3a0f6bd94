/*
 * Sets up the login screen's Ballast view model with a default LoginContract.State, a
 * LoginInputHandler, and an event handler and coroutine scope supplied by the caller.
 */
package se.misavex.feature.login

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Each instance builds its own configuration, so every new view model starts from a fresh default
 * State.
 */
class LoginViewModel(coroutineScope: CoroutineScope, eventHandler: EventHandler<LoginContract.Inputs, LoginContract.Events, LoginContract.State>) :
    BasicViewModel<LoginContract.Inputs, LoginContract.Events, LoginContract.State>(
        config = BallastViewModelConfiguration.Builder().withViewModel(
            initialState = LoginContract.State(),
            inputHandler = LoginInputHandler(),
            name = "LoginScreen",
        ).build(),
        eventHandler = eventHandler,
        coroutineScope = coroutineScope
    )
