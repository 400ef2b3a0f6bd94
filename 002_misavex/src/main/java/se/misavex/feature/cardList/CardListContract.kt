/*
 * Holds the card list's whole contract: one immutable State snapshot, the Inputs that request
 * changes or actions, and Events for one-off outcomes. Notifications are carried inside
 * ShowNotification events.
 */
package se.misavex.feature.cardList

import se.misavex.model.CardItem
import se.misavex.repository.Cache
import se.misavex.shared.graphql.type.CardSortingField
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState
import se.misavex.value.Language

object CardListContract {

	/**
	 * Only screenState lacks a default, so every State must be given one; the rest start empty,
	 * false, or sorted by WORD ascending.
	 */
	data class State(
		val screenState: ScreenState,
		val cards: List<CardItem> = emptyList(),
		val searchInput: String = "",
		val hasNext: Boolean = false,
		val sortingField: CardSortingField = CardSortingField.WORD,
		val order: Order = Order.ASC,
		val selectedCards: List<String> = emptyList(),
		val language: String = "",
		val userLanguages: List<Language> = Cache.userLanguages
	)

	sealed interface Inputs {
		data object Search : Inputs
		data object LoadMore : Inputs
		data class SetSearchInput(val searchInput: String) : Inputs
		data class SetCards(val cards: List<CardItem>) : Inputs
		data class GoToCardDetail(val cardId: String) : Inputs
		data class SetHasNext(val hasNext: Boolean) : Inputs
		data class SetSortingField(val sortingField: CardSortingField) : Inputs
		data class SetOrder(val order: Order) : Inputs
		data class ToggleSelectCard(val id: String) : Inputs
		data class SetScreenState(val screenState: ScreenState) : Inputs
		data object ToggleSelectAll : Inputs
		data class AddCardsToDeck(val deckId: String) : Inputs
		data class SetLanguage(val language: String) : Inputs
		data object CreateCard : Inputs
	}

	/**
	 * Events are kept apart from State, so a navigation or notification is not part of the stored
	 * snapshot.
	 */
	sealed interface Events {
		data class NavigateTo(val destination: String) : Events
		data class ShowNotification(val notification: Notifications) : Events
	}

	/**
	 * Sealed, so an exhaustive when over Notifications must handle ErrorAddingCardsToDeck, its
	 * only case.
	 */
	sealed interface Notifications {
		data object ErrorAddingCardsToDeck : Notifications
	}
}
