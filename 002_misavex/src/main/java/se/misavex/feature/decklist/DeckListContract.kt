/*
 * Defines the deck list screen's contract as three parts: an immutable State snapshot, the
 * one-shot Events it emits (currently only navigation to a destination string), and the Inputs
 * that carry user actions and loaded data.
 */
package se.misavex.feature.decklist

import se.misavex.model.DeckItem
import se.misavex.shared.graphql.type.DeckSortingField
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState

object DeckListContract {
    /**
     * Only screenState must be supplied, and every other field has a default: an empty title and
     * empty lists, hasNext false, and sorting by TITLE in ASC order.
     */
    data class State(
        val screenState: ScreenState,
        val decks: List<DeckItem> = emptyList(),
        val languages: List<String> = emptyList(),
        val tags: List<String> = emptyList(),
        val title: String = "",
        val hasNext: Boolean = false,
        val sortingField: DeckSortingField = DeckSortingField.TITLE,
        val order: Order = Order.ASC,
        val selectedDecks: List<String> = emptyList()
    )

    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
    }

    sealed interface Inputs {
        data object Search : Inputs

        data class SetDecks(val decks: List<DeckItem>) : Inputs

        data class TagAdded(val tag: String) : Inputs

        data class TagRemoved(val tag: String) : Inputs

        data class TitleChanged(val title: String) : Inputs

        /**
         * The language flag defaults to false when omitted.
         */
        data class GoToDeckDetail(val deckId: String, val language: Boolean = false) : Inputs

        data object LoadMore : Inputs

        data class SetHasNext(val hasNext: Boolean) : Inputs

        data class SetSortingField(val sortingField: DeckSortingField) : Inputs

        data class SetOrder(val order: Order) : Inputs

        data class ToggleSelectDeck(val id: String) : Inputs

        data object StudySelectedDecks : Inputs

        data object CreateDeck : Inputs

        /**
         * The search argument is nullable and defaults to null, so GetLanguages() passes no search
         * text.
         */
        data class GetLanguages(val search: String? = null) : Inputs
    }
}
