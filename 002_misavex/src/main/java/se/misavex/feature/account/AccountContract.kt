/*
 * Groups the account feature's state, incoming inputs, outgoing events and notification kinds as
 * nested sealed or data types. This lets consumers match exhaustively over each set.
 */
package se.misavex.feature.account

object AccountContract {
    /**
     * Holds only a loading flag, so State() with no arguments means not loading.
     */
    data class State(
        val loading: Boolean = false
    )
    sealed interface Inputs {
        data object GoBack : Inputs
        data object LogOut : Inputs
        data class ChangePassword(val password: String) : Inputs
        data class ChangeUsername(val username: String) : Inputs
        data class ChangeEmail(val email: String) : Inputs
    }

    sealed interface Events {
        data class ShowNotification(val notification: Notifications) : Events
        data class NavigateTo(val destination: String) : Events
        /**
         * A separate type from Inputs.GoBack despite the same name, so qualify references when
         * both are in scope.
         */
        data object GoBack : AccountContract.Events
    }

    sealed interface Notifications {
        data object ErrorChangingPassword : Notifications
        data object ErrorChangingUsername : Notifications
        data object ErrorChangingEmail : Notifications
        data object SuccessChangingPassword : Notifications
        data object SuccessChangingUsername : Notifications
        data object SuccessChangingEmail : Notifications
    }
}
