/*
 * Applies create-card inputs to the card list: adding, copying, removing and replacing cards by
 * id, filling a card from an autocomplete mutation, and submitting the cards through GraphQL. Card
 * edits are plain state updates. Autocomplete runs in a side job and reports back through
 * SetLoading and SetCard inputs, so its result arrives through the normal input queue. Creation
 * rejects blanks, sends CreateCardsMutation, attaches the new ids to the deck when there is one,
 * then resets the form to one empty card.
 */
package se.misavex.feature.createCard

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import se.misavex.feature.createCard.CreateCardContract.Events
import se.misavex.feature.createCard.CreateCardContract.Inputs
import se.misavex.feature.createCard.CreateCardContract.Notifications
import se.misavex.feature.createCard.CreateCardContract.State
import se.misavex.model.NewCard
import se.misavex.model.toInput
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AddCardsToDeckMutation
import se.misavex.shared.graphql.AutoCompleteCardMutation
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.util.presentIfNotBlank
import se.misavex.value.Language

class CreateCardInputHandler :
    InputHandler<Inputs, Events, State> {

    /**
     * Next id to hand out. It starts at 1 because the initial State already holds card 0, and each
     * use post-increments it, so ids stay unique within this handler instance.
     */
    private var id = 1

    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(
        input: Inputs
    ) = when (input) {

        is Inputs.AddCard -> updateState {
            // The new card takes the last card's language, so consecutive entries keep the
            // language just chosen.
            it.copy(
                cards = it.cards + NewCard(
                    id = id++,
                    language = it.cards.last().language
                )
            )
        }

        is Inputs.CopyCard -> updateState {
            // Appends a duplicate of the matching card with a fresh id; every other field is
            // carried over.
            it.copy(cards = it.cards + it.cards.firstOrNull { c -> c.id == input.id }
                ?.copy(id = id++)!!)
        }

        is Inputs.RemoveCard -> updateState {
            it.copy(cards = it.cards.filter { c -> c.id != input.id })
        }

        is Inputs.SetCard -> updateState {
            // Matches by id rather than position, so a SetCard for a card removed in the meantime
            // changes nothing.
            it.copy(
                cards = it.cards.map { c ->
                    if (c.id == input.card.id) input.card else c
                }
            )
        }

        is Inputs.CreateCards -> createCards()

        is Inputs.AutocompleteCard -> autocomplete(input.id)

        is Inputs.SetLoading -> updateState { it.copy(loading = input.loading) }

        Inputs.GoBack -> postEvent(Events.GoBack)
    }

    private suspend fun InputHandlerScope<Inputs, Events, State>.autocomplete(id: Int) {
        val state = getCurrentState()
        // Unknown ids and blank words return before any network call or loading flag.
        val card = state.cards.firstOrNull { it.id == id } ?: return

        if (card.word.isBlank()) return

        // Ballast restarts a side job posted again under the same key, so a new autocomplete
        // request cancels one that is still running.
        sideJob("autocompleteCard") {
            postInput(Inputs.SetLoading(true))

            // English is sent as an absent language argument. Any other language is sent as its
            // lowercased enum name.
            val lang = if (card.language == Language.ENGLISH) null else card.language.name.lowercase()

            val mutation = AutoCompleteCardMutation(
                card.word,
                Optional.presentIfNotBlank(card.translation),
                Optional.presentIfNotNull(lang)
            )

            val result = GraphQL.execute(mutation).autoCompleteCard
            // A null detail leaves the card untouched. An unrecognised language falls back to
            // English, and missing optional fields become empty strings.
            result.cardDetail?.let { detail ->
                // Keep the original card's id so SetCard replaces it in place
                postInput(
                    Inputs.SetCard(
                        card.copy(
                            language = Language.fromString(detail.language) ?: Language.ENGLISH,
                            transliteration = detail.transliteration ?: "",
                            ipa = detail.ipa ?: "",
                            article = detail.article ?: "",
                            conjugation = detail.conjugation ?: "",
                            declension = detail.declension ?: "",
                            plural = detail.plural ?: "",
                            gender = detail.gender ?: "",
                            type = detail.type ?: "",
                            translation = detail.translation,
                            word = detail.word
                        )
                    )
                )
            }

            // Runs whether or not a detail came back, so the loading flag is cleared after every
            // completed request.
            postInput(Inputs.SetLoading(false))
        }
    }

    private suspend fun InputHandlerScope<Inputs, Events, State>.createCards() {
        val state = getCurrentState()
        // Every card needs both a word and a translation. A single blank field aborts the whole
        // batch with MustNotBeBlank.
        if (state.cards.any { it.word.isBlank() || it.translation.isBlank() }) {
            postEvent(Events.ShowNotification(Notifications.MustNotBeBlank))
            return
        }

        val input = state.cards.map { card -> card.toInput() }

        val result = GraphQL.execute(CreateCardsMutation(input)).createCards

        if (result.onError != null) {
            postEvent(Events.ShowNotification(Notifications.ErrorCreatingCard))
        }

        // Without a card list the method stops here, leaving the entered cards on screen.
        val cards = result.onCardList?.list ?: return

        // Uses the snapshot taken at the start of the method. With a deck, the success
        // notification comes from addCardsToDeck instead of CardsCreated.
        if (state.deckId != null) {
            addCardsToDeck(cards.map { it.id })
        } else {
            postEvent(Events.ShowNotification(Notifications.CardsCreated))
        }

        // After creation, the form resets to one fresh card in the current first card's language,
        // or English if the list is empty.
        updateState {
            it.copy(
                cards = listOf(
                    NewCard(
                        id = id++,
                        language = it.cards.firstOrNull()?.language ?: Language.ENGLISH
                    )
                )
            )
        }
    }

    /**
     * Attaches the created card ids to the state's deck. The error check and the deck check are
     * independent, so each can post its own notification.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.addCardsToDeck(cardIds: List<String>) {
        val state = getCurrentState()
        val deckId = state.deckId
        if (deckId == null) return

        val result = GraphQL.execute(
            AddCardsToDeckMutation(deckId, cardIds)
        ).addCards

        if (result.onError != null) {
            postEvent(Events.ShowNotification(Notifications.ErrorAddingCardsToDeck))
        }

        if (result.onDeck != null) {
            postEvent(Events.ShowNotification(Notifications.CardsAddedToDeck))
        }
    }
}
