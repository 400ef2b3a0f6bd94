/*
 * Builds the register screen's Ballast view model. It starts from a default
 * RegisterContract.State, routes every input through RegisterInputHandler, and names itself
 * "Register".
 */
package se.misavex.feature.register

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The caller supplies the coroutine scope the view model runs in. It also supplies the event
 * handler that receives the NavigateTo and ShowNotification events.
 */
class RegisterViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State>
) : BasicViewModel<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = RegisterContract.State(),
            inputHandler = RegisterInputHandler(),
            name = "Register",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)
