/*
 * Turns each deck-detail input into a state update, a GraphQL call, a side job or a navigation
 * event. The first load and the title, description and deck changes run inline in handleInput.
 * Tag, card and visibility changes run as named side jobs, each given the state read just before
 * it starts. Whether the screen holds a deck or one language's cards is read from
 * state.languageDeck at each call, which picks the query, the study setup and the card-creation
 * route.
 */
package se.misavex.feature.deckDetail

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameter
import se.misavex.feature.deckDetail.DeckDetailContract.Events
import se.misavex.feature.deckDetail.DeckDetailContract.Inputs
import se.misavex.feature.deckDetail.DeckDetailContract.Notifications
import se.misavex.feature.deckDetail.DeckDetailContract.State
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.DeckQuery
import se.misavex.shared.graphql.DeleteDeckMutation
import se.misavex.shared.graphql.UpdateDeckMutation
import se.misavex.shared.graphql.UserCardsQuery

/**
 * A deck, or for a language deck the user's cards in that language (the state id is then the
 * language). The state updates and side jobs are the small files beside this one.
 */
class DeckDetailInputHandler : InputHandler<Inputs, Events, State> {
    /**
     * Page size for the first load and each further page.
     */
    private val cardsLimit: Int = 50

    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(
        input: Inputs
    ) = when (input) {
        // The load runs inline, not as a side job, so the state is unchanged until the query
        // returns and CardListState, DeckState or NotFoundState is applied.
        Inputs.Initialize -> initialize()
        is Inputs.SetTitle -> updateState { StartEditingTitleUpdate(SetTitleUpdate(input)(it)) }
        is Inputs.UpdateTitle -> updateTitle(input.title)
        is Inputs.SetDescription -> updateState { SetDescriptionState(input)(it) }
        is Inputs.UpdateDescription -> updateDescription(input.description)
        is Inputs.AddTag -> addTagChecked(input)
        is Inputs.RemoveTag -> {
            val state = getCurrentState()
            sideJob("removeTag ${input.tag}") { removeTagSideJob(state, input) }
        }
        is Inputs.SetPublic -> {
            // The public flag is set in the state first and the state is read after that, so the
            // side job gets the new value.
            updateState { SetPublicStateUpdate(input)(it) }
            val state = getCurrentState()
            sideJob("setPublic") { setPublicSideJob(state, input) }
        }
        is Inputs.RemoveCard -> {
            val state = getCurrentState()
            // The card id in the key keeps removals of different cards apart; Ballast cancels and
            // restarts a side job only when a job with the same key is still running.
            sideJob("removeCard ${input.cardId}") { removeCard(state, input) }
        }
        is Inputs.EditCard -> postEvent(
            Events.NavigateTo(AppScreen.CardDetail.directions().queryParameter("id", input.cardId).build())
        )
        Inputs.AddCard -> postEvent(Events.NavigateTo(AppScreen.CardList.directions().build()))
        is Inputs.ToggleSelectCard -> updateState { ToggleSelectCardUpdate(input)(it) }
        Inputs.RemoveSelectedCards -> {
            val state = getCurrentState()
            sideJob("removeSelectedCards") { removeSelectedCards(state) }
        }
        is Inputs.SetTags -> updateState { SetTagsUpdate(input)(it) }
        is Inputs.SetCards -> updateState { SetCardsUpdate(input)(it) }
        Inputs.DeleteDeck -> deleteDeck()
        Inputs.GetCards -> {
            val state = getCurrentState()
            sideJob("getCards") { getCards(state, cardsLimit) }
        }
        is Inputs.SetCardsHasNext -> updateState { SetCardsHasNextUpdate(input)(it) }
        is Inputs.ToggleHiddenProperty -> updateState { ToggleHiddenPropertyUpdate(input)(it) }
        Inputs.StudyDeck -> {
            val state = getCurrentState()
            // StudyRepo is updated before the navigation event is posted: a language deck passes
            // its state to StudyLanguageUpdate, and any other deck to StudyIdsUpdate.
            StudyRepo.update(if (state.languageDeck) StudyLanguageUpdate(state) else StudyIdsUpdate(state))
            postEvent(Events.NavigateTo(AppScreen.Study.directions().build()))
        }
        Inputs.ClearSelectedCards -> updateState { ClearSelectedCardsState(it) }
        Inputs.GoBack -> postEvent(Events.GoBack)
        Inputs.CreateCard -> createCard()
        // When selectAll is set this clears the selection; otherwise it selects the ids in
        // state.cards, so with 50 of 120 cards loaded, 50 ids are selected.
        Inputs.SelectAll -> updateState {
            it.copy(selectedCards = if (it.selectAll) emptyList() else it.cards.map { card -> card.id })
        }
    }

    /**
     * Loads the deck with its first page of cards, or for a language deck the user's first page of
     * cards in that language. A deck that does not come back is shown as not found.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.initialize() {
        val state = getCurrentState()
        if (state.languageDeck) {
            // Each step of the chain may be null, and a null anywhere leaves cardList null, so the
            // screen shows not found.
            val cardList = GraphQL.execute(
                UserCardsQuery(
                    limit = Optional.present(cardsLimit),
                    language = Optional.present(state.id),
                )
            ).getUser.onUser?.userCards?.cardItem?.onCardList
            updateState { if (cardList != null) CardListState(cardList)(it) else NotFoundState(it) }
        } else {
            val deck = GraphQL.execute(
                DeckQuery(
                    id = state.id,
                    limit = Optional.present(cardsLimit),
                )
            ).getDeck.onDeck
            updateState { if (deck != null) DeckState(deck)(it) else NotFoundState(it) }
        }
    }

    /**
     * A blank title is refused without a call. The saved title is the one the server returns.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.updateTitle(title: String) {
        // isBlank also matches spaces only, so "  " sets invalidTitle with no server call, and
        // StopEditingTitleUpdate is not applied.
        if (title.isBlank()) {
            updateState { it.copy(invalidTitle = true) }
            return
        }
        val response = GraphQL.execute(
            UpdateDeckMutation(
                deckId = getCurrentState().id,
                title = Optional.present(title),
            )
        ).updateDeck
        // The error and the deck are checked separately, so a response with only an error shows
        // the notification and leaves the state as it was.
        if (response.onError != null) {
            postEvent(Events.ShowNotification(Notifications.ErrorChangingTitle))
        }
        // The title is the one the server returns, invalidTitle is cleared, and
        // StopEditingTitleUpdate is applied to that copy.
        response.onDeck?.let { deck ->
            updateState { StopEditingTitleUpdate(it.copy(title = deck.title, invalidTitle = false)) }
        }
    }

    /**
     * Any description, empty included, is sent; the state takes the description the server returns
     * and keeps the old one when only an error comes back.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.updateDescription(description: String) {
        val response = GraphQL.execute(
            UpdateDeckMutation(
                deckId = getCurrentState().id,
                description = Optional.present(description),
            )
        ).updateDeck
        if (response.onError != null) {
            postEvent(Events.ShowNotification(Notifications.ErrorChangingDescription))
        }
        response.onDeck?.let { deck ->
            updateState { it.copy(description = deck.description) }
        }
    }

    /**
     * A blank tag, or one the deck has already, is refused without a call.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.addTagChecked(input: Inputs.AddTag) {
        val state = getCurrentState()
        // The tag is trimmed for the comparison and matched ignoring case, so with the tag Verbs
        // already present, the input " verbs " is refused.
        if (input.tag.isBlank() || state.tags.any { it.equals(input.tag.trim(), ignoreCase = true) }) {
            updateState { it.copy(invalidTag = true) }
            postEvent(Events.ShowNotification(Notifications.InvalidTag))
            return
        }
        updateState { it.copy(invalidTag = false) }
        sideJob("addTag ${input.tag}") { addTag(state, input) }
    }

    private suspend fun InputHandlerScope<Inputs, Events, State>.deleteDeck() {
        val response = GraphQL.execute(DeleteDeckMutation(deckId = getCurrentState().id)).deleteDeck
        if (response.onError != null) {
            postEvent(Events.ShowNotification(Notifications.ErrorDeletingDeck))
        }
        // GoBack is posted only when the server returns the deleted deck.
        response.onDeck?.let { postEvent(Events.GoBack) }
    }

    /**
     * New cards go into this deck; a language deck is no deck, so its cards are created into none.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.createCard() {
        val state = getCurrentState()
        val directions = AppScreen.CreateCard.directions()
        postEvent(
            Events.NavigateTo(
                if (state.languageDeck) directions.build()
                else directions.queryParameter("id", state.id).queryParameter("title", state.title).build()
            )
        )
    }
}
