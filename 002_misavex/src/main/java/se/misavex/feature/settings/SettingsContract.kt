/*
 * Declares the settings screen's state, inputs and events, with the state seeded from the stored
 * dark-mode value.
 */
package se.misavex.feature.settings

import se.misavex.repository.Settings

object SettingsContract {
    data class State(
        val darkMode: Boolean? = Settings.getBoolean(Settings.Key.DARK_MODE),
        val systemDefault: Boolean = Settings.getBoolean(Settings.Key.DARK_MODE) == null,
    )

    sealed interface Inputs {
        data object GoBack : Inputs
        data class SetSystemDefault(val value: Boolean, val darkMode: Boolean) : Inputs
        data class SetDarkMode(val value: Boolean) : Inputs
    }

    sealed interface Events {
        data object NavigateBack : Events
    }
}
