/*
 * Groups the register screen's types: State holds the typed username, email and password plus
 * duplicate and invalid-input flags, Inputs are the user's actions, and Events are one-off outputs
 * such as navigation or a notification.
 */
package se.misavex.feature.register

object RegisterContract {
    /**
     * Every field defaults, so State() is an empty form with both flags false.
     */
    data class State(
        val username: String = "",
        val email: String = "",
        val password: String = "",
        val duplicate: Boolean = false,
        val invalidInput: Boolean = false,
    )

    sealed interface Inputs {
        data class UsernameChanged(val username: String) : Inputs
        data class EmailChanged(val email: String) : Inputs
        data class PasswordChanged(val password: String) : Inputs
        data object Register: Inputs
        data object Login: Inputs
    }

    sealed interface Events {
        data class NavigateTo(val destination: String): Events
        data class ShowNotification(val notification: Notifications): Events
    }

    /**
     * Success is the only notification so far.
     */
    sealed interface Notifications {
        data object Success: Notifications
    }
}
