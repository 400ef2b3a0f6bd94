/*
 * Defines the login screen's Ballast contract: the state that the input handler reads and copies,
 * the inputs it reacts to, and the events and notifications it posts back for the UI and router to
 * act on.
 */
package se.misavex.feature.login

import se.misavex.repository.Settings

/**
 * The State default for username is read from Settings each time a State is constructed, and falls
 * back to an empty string when nothing is stored; password always starts empty.
 */
object LoginContract {
    // region State

    data class State(
        val usernameOrEmail: String = Settings.getString(Settings.Key.USERNAME) ?: "",
        val password: String = "",
        val wrongCredentials: Boolean = false
    )

    // endregion

    // region Inputs

    sealed interface Inputs {
        // User interactions
        data class UsernameChanged(val usernameOrEmail: String): Inputs
        data class PasswordChanged(val password: String): Inputs
        data object Login: Inputs
        data object Register: Inputs
    }

    // endregion

    // region Events

    sealed interface Events {
        // Router events
        data class NavigateTo(val destination: String): Events
        data object NavigateBack: Events

        // Notifications
        data class ShowNotification(val notification: Notifications): Events
    }

    // endregion

    // region Notifications

    sealed interface Notifications {
        data object LoginFailed: Notifications
    }

    // endregion
}
