/*
 * Applies each settings input as a state change plus a matching write to stored settings, or emits
 * a back-navigation event.
 */
package se.misavex.feature.settings

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import se.misavex.feature.settings.SettingsContract.Events
import se.misavex.feature.settings.SettingsContract.Inputs
import se.misavex.feature.settings.SettingsContract.State
import se.misavex.repository.Settings
import se.misavex.repository.Settings.Key

class SettingsInputHandler : InputHandler<Inputs, Events, State> {
    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(
        input: Inputs
    ) {
        when (input) {
            is Inputs.GoBack -> {
                postEvent(Events.NavigateBack)
            }

            is Inputs.SetSystemDefault -> {
                // Turning system default on clears darkMode and removes the stored key, so a later
                // State() again reads null and systemDefault true; turning it off stores the given
                // darkMode, so SetSystemDefault(false, true) stores true.
                updateState { it.copy(systemDefault = input.value, darkMode = if (input.value) null else input.darkMode) }
                if (input.value) {
                    Settings.remove(Key.DARK_MODE)
                } else {
                    Settings.putBoolean(Key.DARK_MODE, input.darkMode)
                }
            }
            is Inputs.SetDarkMode -> {
                updateState { it.copy(darkMode = input.value) }
                Settings.putBoolean(Key.DARK_MODE, input.value)
            }
        }
    }
}
