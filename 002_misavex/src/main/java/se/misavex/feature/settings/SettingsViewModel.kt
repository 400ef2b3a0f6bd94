/*
 * Wires the settings input handler into a Ballast view model named Settings, using the caller's
 * coroutine scope and the caller's event handler for events such as NavigateBack.
 */
package se.misavex.feature.settings

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.feature.settings.SettingsContract.Events
import se.misavex.feature.settings.SettingsContract.Inputs
import se.misavex.feature.settings.SettingsContract.State

class SettingsViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<Inputs, Events, State>
) : BasicViewModel<Inputs, Events, State>(
    config = BallastViewModelConfiguration
        .Builder()
        .withViewModel(
            initialState = State(),
            inputHandler = SettingsInputHandler(),
            name = "Settings"
        ).build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope
)
