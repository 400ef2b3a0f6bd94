/*
 * Declares the create-deck screen's contract: the inputs its handler accepts, its state, and the
 * events and notifications the handler posts.
 */
package se.misavex.feature.createDeck

object CreateDeckContract {
    sealed interface Inputs {
        data object CreateDeck : Inputs
        data object GoBack : Inputs
        data class SetTitle(val title: String) : Inputs
    }

    /**
     * The screen starts with an empty title and isError false; only SetTitle recomputes isError,
     * from whether the typed title is blank.
     */
    data class State(
        val title: String = "",
        val isError: Boolean = false,
    )

    sealed interface Events {
        data class ShowNotification(val notification: Notifications) : Events
        data object GoBack : Events
        data class ReplaceTop(val destination: String) : Events
        data class NavigateTo(val destination: String) : Events
    }

    sealed interface Notifications {
        data object ErrorCreatingDeck : Notifications
        data object MustNotBeBlank : Notifications
    }
}
