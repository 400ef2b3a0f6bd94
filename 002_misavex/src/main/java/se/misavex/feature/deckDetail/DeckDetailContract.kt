/*
 * Defines the data contract of a deck detail screen: an immutable State snapshot, the Inputs that
 * ask for changes, and the Events and Notifications sent out as one-off signals. State is a data
 * class, so a change means building a new copy with copy(). Sealed interfaces make a `when` over
 * Inputs, Events or Notifications check that every case is covered.
 */
package se.misavex.feature.deckDetail

import se.misavex.model.CardItem
import se.misavex.model.CardProperty
import se.misavex.util.ScreenState

object DeckDetailContract {
    /**
     * Only id has no default and must always be passed; every other field starts as Loading,
     * empty, null or false. selectedCards holds card ids, matched against CardItem.id.
     */
    data class State(
        val screenState: ScreenState = ScreenState.Loading,
        val id: String,
        val cards: List<CardItem> = emptyList(),
        val tags: List<String> = emptyList(),
        val title: String = "",
        val description: String? = null,
        val public: Boolean = false,
        val userOwned: Boolean = false,
        val selectedCards: List<String> = emptyList(),
        val invalidTag: Boolean = false,
        val invalidTitle: Boolean = false,
        val cardsHasNext: Boolean = false,
        val hiddenProperties: Set<CardProperty> = emptySet(),
        val languageDeck: Boolean = false,
        // True while the title holds an edit that UpdateTitle has not saved yet.
        val editingTitle: Boolean = false,
    ) {
        /** Every loaded card is selected (and there is at least one). */
        val selectAll: Boolean get() = cards.isNotEmpty() && selectedCards.containsAll(cards.map { it.id })
    }

    /**
     * The data objects carry no payload. The data classes carry only the value that their action
     * needs.
     */
    sealed interface Inputs {
        data object Initialize : Inputs
        data class SetTitle(val title: String) : Inputs
        data class UpdateTitle(val title: String) : Inputs
        data class SetDescription(val description: String) : Inputs
        data class UpdateDescription(val description: String) : Inputs
        data class AddTag(val tag: String) : Inputs
        data class RemoveTag(val tag: String) : Inputs
        data class SetPublic(val public: Boolean) : Inputs
        data class RemoveCard(val cardId: String) : Inputs
        data class EditCard(val cardId: String) : Inputs
        data object AddCard : Inputs
        data class ToggleSelectCard(val cardId: String) : Inputs
        data object RemoveSelectedCards : Inputs
        data class SetTags(val tags: List<String>) : Inputs
        data class SetCards(val cards: List<CardItem>) : Inputs
        data object DeleteDeck : Inputs
        data object GetCards : Inputs
        data class SetCardsHasNext(val hasNext: Boolean) : Inputs
        data class ToggleHiddenProperty(val property: CardProperty) : Inputs
        data object StudyDeck : Inputs
        data object ClearSelectedCards: Inputs
        data object GoBack : Inputs
        data object CreateCard : Inputs
        // Selects every loaded card, or clears the selection when all are selected already.
        data object SelectAll : Inputs
    }

    /**
     * NavigateTo takes a plain destination string, with no type check on the route.
     */
    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
        data object GoBack : Events
        data class ShowNotification(val notification: Notifications) : Events
    }

    /**
     * Eight payload-free cases: seven failures of deck, tag or card actions, plus InvalidTag.
     */
    sealed interface Notifications {
        data object ErrorChangingTitle : Notifications
        data object ErrorChangingDescription : Notifications
        data object ErrorChangingPublic : Notifications
        data object ErrorAddingTag : Notifications
        data object ErrorRemovingCards : Notifications
        data object InvalidTag : Notifications
        data object ErrorRemovingTag : Notifications
        data object ErrorDeletingDeck : Notifications
    }
}
