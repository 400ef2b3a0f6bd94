/*
 * Wires the startup flow into a Ballast view model. The given app version seeds the state,
 * InitInputHandler processes inputs, and InitEventHandler relays notifications to the supplied
 * callback. No input strategy is set, so the library default applies, and nothing here dispatches
 * CheckVersion.
 */
package se.misavex.feature.init

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope

class InitViewModel(
    coroutineScope: CoroutineScope,
    appVersion: String,
    onNotification: (InitContract.Notifications) -> Unit,
) : BasicViewModel<InitContract.Inputs, InitContract.Events, InitContract.State>(
        config =
            BallastViewModelConfiguration
                .Builder()
                .withViewModel(
                    initialState = InitContract.State(appVersion),
                    inputHandler = InitInputHandler(),
                    name = "Init",
                ).build(),
        eventHandler = InitEventHandler(onNotification),
        coroutineScope = coroutineScope,
    )
