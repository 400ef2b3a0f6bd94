/*
 * Defines the marketplace screen's Ballast contract: the State the screen shows, the Inputs that
 * change it or start work, and one kind of Event, a navigation request with a destination string.
 */
package se.misavex.feature.marketplace

import se.misavex.model.DeckItem
import se.misavex.shared.graphql.type.DeckSortingField
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState

object MarketplaceContract {
    /**
     * Only screenState has no default, so callers must supply it; sorting otherwise starts at
     * TITLE ascending, and no decks, tags or selections are set.
     */
    data class State(
        val screenState: ScreenState,
        val decks: List<DeckItem> = emptyList(),
        val tags: List<String> = emptyList(),
        val title: String = "",
        val hasNext: Boolean = false,
        val sortingField: DeckSortingField = DeckSortingField.TITLE,
        val order: Order = Order.ASC,
        val selectedDecks: List<String> = emptyList(),
    )

    sealed interface Inputs {
        data object Search : Inputs
        data object LoadMore : Inputs
        data class SetDecks(val decks: List<DeckItem>) : Inputs
        data class TagAdded(val tag: String) : Inputs
        data class TagRemoved(val tag: String) : Inputs
        data class TitleChanged(val title: String) : Inputs
        data class GoToDeckDetail(val deckId: String) : Inputs
        data class SetHasNext(val hasNext: Boolean) : Inputs
        data class SetSortingField(val sortingField: DeckSortingField) : Inputs
        data class SetOrder(val order: Order) : Inputs
        data object CreateDeck : Inputs
        data class ToggleSelectDeck(val id: String) : Inputs
        data object StudySelectedDecks : Inputs
    }

    /**
     * The destination is a plain string, so the event handler decides how to route it.
     */
    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
    }
}
