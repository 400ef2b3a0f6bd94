/*
 * Handles every input of the card list screen against one shared State. Search and LoadMore run
 * UserCardsQuery in keyed side jobs. Those jobs feed their results back as SetCards,
 * SetScreenState and SetHasNext inputs instead of writing state directly. Selection inputs edit
 * selectedCards in place. AddCardsToDeck sends that selection to the server and turns the reply
 * into a notification or a navigation event. Each network path reads the state once at its start,
 * so its query and any appended list are built from that snapshot.
 */
package se.misavex.feature.cardList

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.ExperimentalBallastApi
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameter
import se.misavex.error.NotFound
import se.misavex.model.CardItem
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AddCardsToDeckMutation
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.type.CardSortingInput
import se.misavex.util.ScreenState

@OptIn(ExperimentalBallastApi::class)
class CardListInputHandler: InputHandler<
        CardListContract.Inputs,
        CardListContract.Events,
        CardListContract.State
        > {
    // Page size sent as the limit of every UserCardsQuery, for both the first page and each
    // further page.
    private val cardsLimit = 100
    override suspend fun InputHandlerScope<
            CardListContract.Inputs,
            CardListContract.Events,
            CardListContract.State
            >.handleInput(
        input: CardListContract.Inputs
    ) = when (input) {
        // Network Operations
        is CardListContract.Inputs.Search -> getCards()
        is CardListContract.Inputs.LoadMore -> loadMore()
        is CardListContract.Inputs.AddCardsToDeck -> addCardsToDeck(input)
        // Events
        is CardListContract.Inputs.GoToCardDetail -> {
            // The card id travels as the "id" query parameter of the CardDetail route.
            postEvent(
                CardListContract.Events.NavigateTo(
                    AppScreen.CardDetail
                        .directions()
                        .queryParameter("id", input.cardId)
                        .build()
                )
            )
        }
        is CardListContract.Inputs.CreateCard -> {
            postEvent(
                CardListContract.Events.NavigateTo(
                    AppScreen.CreateCard
                        .directions()
                        .build()
                )
            )
        }
        // State updates
        is CardListContract.Inputs.SetHasNext -> updateState { it.copy(hasNext = input.hasNext) }
        is CardListContract.Inputs.SetCards -> updateState { it.copy(cards = input.cards )}
        is CardListContract.Inputs.SetSearchInput -> updateState { it.copy(searchInput = input.searchInput) }
        is CardListContract.Inputs.SetLanguage -> updateState { it.copy(language = input.language) }
        is CardListContract.Inputs.SetSortingField -> updateState { it.copy(sortingField = input.sortingField) }
        is CardListContract.Inputs.SetOrder -> updateState { it.copy(order = input.order) }
        is CardListContract.Inputs.ToggleSelectCard -> updateState {
            // Flips one id. For example, with {a} selected, toggling a leaves {} and toggling b
            // gives {a, b}.
            val newCards = if (it.selectedCards.contains(input.id))
                it.selectedCards - input.id
            else
                it.selectedCards + input.id
            it.copy(selectedCards = newCards)
        }
        is CardListContract.Inputs.SetScreenState -> updateState { it.copy(screenState = input.screenState) }
        is CardListContract.Inputs.ToggleSelectAll -> updateState {
            // The ids of the cards currently loaded. Selected ids outside this list are never
            // touched by select-all.
            val selectedSet = it.cards.map { cardItem -> cardItem.id }.toSet()
            val newCards =
                if (it.selectedCards.containsAll(selectedSet))
                    it.selectedCards - selectedSet
                else
                    it.selectedCards + (selectedSet - it.selectedCards.toSet())
            it.copy(selectedCards = newCards)
        }
    }

    private suspend fun InputHandlerScope<
            CardListContract.Inputs,
            CardListContract.Events,
            CardListContract.State
            >.addCardsToDeck(
        input: CardListContract.Inputs.AddCardsToDeck
    ) {
        // Sends the whole current selection, whether or not those cards are still loaded. This
        // runs directly in the handler, not in a sideJob.
        val state = getCurrentState()
        val response = GraphQL.execute(
            AddCardsToDeckMutation(
                deckId = input.deckId,
                cardIds = state.selectedCards,
            )
        )
        // The error and deck branches are checked separately. If neither is set, nothing is
        // posted. The selection is not cleared on either path.
        if (response.addCards.onError != null) {
            postEvent(
                CardListContract.Events.ShowNotification(
                    CardListContract.Notifications.ErrorAddingCardsToDeck
                )
            )
        }

        if (response.addCards.onDeck != null) {
            postEvent(
                CardListContract.Events.NavigateTo(
                    AppScreen.DeckDetail
                        .directions()
                        .queryParameter("id", input.deckId)
                        .build()
                )
            )
        }
    }

    private suspend fun InputHandlerScope<
            CardListContract.Inputs,
            CardListContract.Events,
            CardListContract.State
            >.loadMore() {
        // Snapshot taken before the side job starts. The fetched page is appended to this list,
        // not to whatever the state holds when the response arrives.
        val state = getCurrentState()
        sideJob("loadMore") {
            val response = GraphQL.execute(
                UserCardsQuery(
                    afterId = Optional.presentIfNotNull(state.cards.lastOrNull()?.id),
                    limit = Optional.present(cardsLimit),
                    sortBy = Optional.present(CardSortingInput(state.sortingField, state.order)),
                    search = Optional.presentIfNotNull(state.searchInput.ifBlank { null }),
                    language = Optional.presentIfNotNull(state.language.lowercase().ifBlank { null })
                )
            )

            // Destructures the card list into its page and hasNext. If any link in the chain is
            // null, no input is posted and the state stays as it was.
            response.getUser.onUser?.userCards?.cardItem?.onCardList?.let {
                (cards, hasNext) ->
                postInput(
                    CardListContract.Inputs.SetCards(
                        cards = state.cards +
                                cards.map { card ->
                                    CardItem(
                                        word = card.word,
                                        article = card.article,
                                        id = card.id,
                                        translation = card.translation,
                                        language = card.language,
                                        transliteration = card.transliteration,
                                    )
                                }
                    )
                )
                // Posted after SetCards, so hasNext changes only once the appended list has been
                // queued.
                postInput(CardListContract.Inputs.SetHasNext(hasNext))
            }
        }
    }

    private suspend fun InputHandlerScope<
            CardListContract.Inputs,
            CardListContract.Events,
            CardListContract.State
            >.getCards() {
        // Loading is set before the snapshot is read, so the screen shows Loading while the query
        // runs.
        updateState { it.copy(screenState = ScreenState.Loading) }
        val state = getCurrentState()
        // A LoadMore still in flight is replaced, so its page of the old search does not land over
        // this one. The search has its own key, so a LoadMore does not cancel it.
        sideJob("loadMore") {}
        // A repeated Search reuses this key, so only the latest search's results are applied.
        sideJob("getCards") {
            val response = GraphQL.execute(
                UserCardsQuery(
                    limit = Optional.present(cardsLimit),
                    sortBy = Optional.present(CardSortingInput(state.sortingField, state.order)),
                    search = Optional.presentIfNotNull(state.searchInput.ifBlank { null }),
                    language = Optional.presentIfNotNull(state.language.lowercase().ifBlank { null })
                )
            )

            // Replaces the list rather than appending, then marks Success and records hasNext.
            response.getUser.onUser?.userCards?.cardItem?.onCardList?.let {
                (cards, hasNext) ->
                postInput(
                    CardListContract.Inputs.SetCards(
                        cards = cards.map { card ->
                            CardItem(
                                word = card.word,
                                article = card.article,
                                id = card.id,
                                translation = card.translation,
                                language = card.language,
                                transliteration = card.transliteration,
                            )
                        }
                    )
                )
                postInput(CardListContract.Inputs.SetScreenState(ScreenState.Success))
                postInput(CardListContract.Inputs.SetHasNext(hasNext))
            }

            // A NotFound result becomes an error screen. If the reply is neither a card list nor
            // NotFound, the screen stays in Loading.
            if (response.getUser.onUser?.userCards?.cardItem?.onNotFound != null) {
                postInput(CardListContract.Inputs.SetScreenState(ScreenState.Error(NotFound)))
            }
        }
    }
}
