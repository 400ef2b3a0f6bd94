/*
 * Defines the startup contract: the state holds the running app version, and CheckVersion may
 * yield an UpdateAvailable notification event.
 */
package se.misavex.feature.init

object InitContract {
    data class State(
        val appVersion: String
    )

    sealed interface Inputs {
        data object CheckVersion : Inputs
    }

    sealed interface Events {
        data class ShowNotification(val notification: Notifications) : Events
    }

    sealed interface Notifications {
        data object UpdateAvailable : Notifications
    }
}
