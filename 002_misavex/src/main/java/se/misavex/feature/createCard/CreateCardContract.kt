/*
 * Defines the screen state, the user inputs, the one-off events and the notification kinds that
 * the create-card input handler and view model pass between them. Inputs go to the handler, which
 * rewrites State and posts Events, and Notifications travel inside ShowNotification events.
 */
package se.misavex.feature.createCard

import se.misavex.model.NewCard
import se.misavex.repository.Cache
import se.misavex.repository.Settings
import se.misavex.shared.graphql.type.AccountTier
import se.misavex.util.accountTier
import se.misavex.value.Language

object CreateCardContract {

    /**
     * Starts with a single card of id 0, which is why the handler's id counter begins at 1. When a
     * State is built without accountTier and userLanguages, they are read from Settings and Cache
     * at that moment.
     */
    data class State(
        val cards: List<NewCard> = listOf(NewCard(0)),
        val deckId: String?,
        val deckName: String?,
        val accountTier: AccountTier = Settings.accountTier(),
        val loading: Boolean = false,
        val userLanguages: List<Language> = Cache.userLanguages,
    )

    sealed interface Inputs {
        data object GoBack : Inputs
        data object CreateCards : Inputs
        data class SetCard(val card: NewCard) : Inputs
        data class CopyCard(val id: Int) : Inputs
        data object AddCard : Inputs
        data class RemoveCard(val id: Int) : Inputs
        data class AutocompleteCard(val id: Int) : Inputs
        data class SetLoading(val loading: Boolean) : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
        data object GoBack : Events
        data class ShowNotification(val notification: Notifications) : Events
        data class ReplaceTop(val destination: String) : Events
    }

    sealed interface Notifications {
        data object ErrorCreatingCard : Notifications
        data object MustNotBeBlank : Notifications
        data object CardsCreated : Notifications
        data object ErrorAddingCardsToDeck : Notifications
        data object CardsAddedToDeck : Notifications
    }
}
