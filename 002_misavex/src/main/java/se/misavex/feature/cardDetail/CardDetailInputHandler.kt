/*
 * Drives the card detail screen as a Ballast input handler, with all server traffic going through
 * GraphQL and keyed by the id already held in State. Initialize loads the card into State.card;
 * the Set* inputs then edit that copy in place, and SaveCard sends it back and navigates away on
 * success. DeleteCard, LoadStats and AutoComplete each issue their own request, and AutoComplete
 * runs as a side job that reports back only through posted inputs. Field edits are ignored until a
 * card has been loaded, so Initialize must have succeeded first.
 */
package se.misavex.feature.cardDetail

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import se.misavex.error.NotFound
import se.misavex.model.Card
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AutoCompleteCardMutation
import se.misavex.shared.graphql.CardQuery
import se.misavex.shared.graphql.CardStatsQuery
import se.misavex.shared.graphql.DeleteCardMutation
import se.misavex.shared.graphql.UpdateCardMutation
import se.misavex.util.ScreenState
import se.misavex.util.ifNullOrBlank
import se.misavex.util.presentIfNotBlank
import se.misavex.value.Language

/**
 * Holds no fields of its own; every value it reads or writes lives in the Ballast State.
 */
class CardDetailInputHandler :
    InputHandler<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State> {
    override suspend fun InputHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.handleInput(
        input: CardDetailContract.Inputs
    ) {
        // Each branch either edits State directly or hands off to one of the private helpers
        // below, which perform the network calls.
        when (input) {
            is CardDetailContract.Inputs.Initialize -> initialize()
            is CardDetailContract.Inputs.SetCard -> {
                // Replaces the whole card at once; the autocomplete side job uses it to apply its
                // merged result, because side jobs cannot update State themselves.
                updateState { it.copy(card = input.card) }
            }

            is CardDetailContract.Inputs.SaveCard -> {
                save()
            }

            is CardDetailContract.Inputs.SetTranslation -> {
                // Like every Set* branch below, this copies one field onto the current card; while
                // card is still null the safe call leaves it null, so the edit is silently
                // dropped.
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(translation = input.translation),
                    )
                }
            }

            is CardDetailContract.Inputs.SetWord -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(word = input.word),
                    )
                }
            }

            is CardDetailContract.Inputs.SetArticle -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(article = input.article),
                    )
                }
            }

            is CardDetailContract.Inputs.SetConjugation -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(conjugation = input.conjugation),
                    )
                }
            }

            is CardDetailContract.Inputs.SetDeclension -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(declension = input.declension),
                    )
                }
            }

            is CardDetailContract.Inputs.SetGender -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(gender = input.gender),
                    )
                }
            }

            is CardDetailContract.Inputs.SetIpa -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(ipa = input.ipa),
                    )
                }
            }

            is CardDetailContract.Inputs.SetLanguage -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(language = input.language),
                    )
                }
            }

            is CardDetailContract.Inputs.SetNotes -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(notes = input.notes),
                    )
                }
            }

            is CardDetailContract.Inputs.SetTransliteration -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(transliteration = input.transliteration),
                    )
                }
            }

            is CardDetailContract.Inputs.SetType -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(type = input.type),
                    )
                }
            }

            is CardDetailContract.Inputs.SetPlural -> {
                updateState { state ->
                    state.copy(
                        card = state.card?.copy(plural = input.plural),
                    )
                }
            }

            is CardDetailContract.Inputs.NavigateBack -> {
                // Only forwards an event; State is left unchanged.
                postEvent(CardDetailContract.Events.NavigateBack)
            }

            is CardDetailContract.Inputs.DeleteCard -> {
                delete()
            }

            is CardDetailContract.Inputs.LoadStats -> {
                loadStats()
            }

            is CardDetailContract.Inputs.AutoComplete -> {
                autoComplete()
            }

            is CardDetailContract.Inputs.SetAutoCompleteLoading -> {
                // Only the autocomplete side job posts this input, setting it true before its
                // request and false afterwards.
                updateState { it.copy(autoCompleteLoading = input.loading) }
            }
        }
    }

    private suspend fun InputHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.autoComplete() {
        // Autocomplete needs a loaded card and a non-blank word; otherwise it returns without a
        // request and without touching the loading flag.
        val card = getCurrentState().card ?: return
        if (card.word.isBlank()) return

        // Runs outside the input queue so other inputs keep being handled while the request is in
        // flight; the card used is the snapshot taken above.
        sideJob("autocomplete") {
            postInput(CardDetailContract.Inputs.SetAutoCompleteLoading(true))
            // English is sent as an absent language argument, while any other value is sent as its
            // enum name in lower case.
            val languageCode = if (card.language == Language.ENGLISH) null
            else card.language.name.lowercase()
            // Translation is sent only when it is not blank, so a card with only a word asks for a
            // suggestion from the word alone.
            val result = GraphQL.execute(
                AutoCompleteCardMutation(
                    word = card.word,
                    translation = Optional.presentIfNotBlank(card.translation),
                    language = Optional.presentIfNotNull(languageCode)
                )
            ).autoCompleteCard

            // When the response carries no cardDetail, the card is left as it was, though the
            // loading flag is still cleared below. Language is replaced only while the card is
            // English; a suggested string that Language.fromString cannot map falls back to
            // ENGLISH.
            result.cardDetail?.let { cardDetail ->
                // Only fields the user left blank are filled from the suggestion
                val updatedCard = card.copy(
                    word = card.word.ifBlank { cardDetail.word },
                    translation = card.translation.ifBlank { cardDetail.translation },
                    transliteration = ifNullOrBlank(card.transliteration) { cardDetail.transliteration },
                    ipa = ifNullOrBlank(card.ipa) { cardDetail.ipa },
                    gender = ifNullOrBlank(card.gender) { cardDetail.gender },
                    plural = ifNullOrBlank(card.plural) { cardDetail.plural },
                    type = ifNullOrBlank(card.type) { cardDetail.type },
                    article = ifNullOrBlank(card.article) { cardDetail.article },
                    conjugation = ifNullOrBlank(card.conjugation) { cardDetail.conjugation },
                    declension = ifNullOrBlank(card.declension) { cardDetail.declension },
                    language = if (card.language == Language.ENGLISH) Language.fromString(cardDetail.language)
                        ?: Language.ENGLISH else card.language
                )
                postInput(CardDetailContract.Inputs.SetCard(updatedCard))
            }
            // Clears the flag whether or not a suggestion arrived.
            postInput(CardDetailContract.Inputs.SetAutoCompleteLoading(false))
        }
    }

    private suspend fun InputHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.loadStats() {
        val state = getCurrentState()

        // Acts only while statsLoading is Loading, so a LoadStats after a success or an error does
        // nothing and each stats load is done at most once per Loading state.
        if (state.statsLoading != ScreenState.Loading) return

        // onCard is null whenever getCard resolved to something other than a card, which is
        // reported as NotFound.
        val result = GraphQL.execute(CardStatsQuery(id = state.id)).getCard.onCard

        if (result == null) {
            updateState { state ->
                state.copy(statsLoading = ScreenState.Error((NotFound)))
            }
            return
        }

        // Each stat is a union; a level that is not an integer becomes 1, an attempt count becomes
        // 0, and lastAttempt becomes null.
        updateState { state ->
            state.copy(
                level = result.level.onReturnInteger?.value ?: 1,
                attemptCount = result.attemptCount.onReturnInteger?.value ?: 0,
                lastAttempt = result.lastAttempt.onReturnLocalDateTime?.value,
                statsLoading = ScreenState.Success,
            )
        }
    }

    private suspend fun InputHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.delete() {
        val state = getCurrentState()

        // Deletes by the screen's id, not by the loaded card, so it works even before Initialize
        // has filled State.card.
        val result = GraphQL.execute(DeleteCardMutation(state.id)).deleteCard

        // The error and card branches are checked separately; an error shows a notification and
        // leaves the user on the screen.
        if (result.onError != null) {
            postEvent(CardDetailContract.Events.ShowNotification(CardDetailContract.Notifications.ErrorDeletingCard))
        }

        // Leaving the screen happens only when the server returns the deleted card.
        if (result.onCard != null) {
            postEvent(CardDetailContract.Events.NavigateBack)
        }
    }

    private suspend fun InputHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.save() {
        val state = getCurrentState()
        // Every field of this card is sent below through presentIfNotNull, so a null card sends
        // the id with all other arguments absent, and a null optional field such as ipa is left
        // out instead of sent as null.
        val updatedCard = state.card

        val updateCard = GraphQL.execute(
            UpdateCardMutation(
                id = state.id,
                word = Optional.presentIfNotNull(updatedCard?.word),
                transliteration = Optional.presentIfNotNull(updatedCard?.transliteration),
                translation = Optional.presentIfNotNull(updatedCard?.translation),
                language = Optional.presentIfNotNull(state.card?.language?.name?.lowercase()),
                ipa = Optional.presentIfNotNull(updatedCard?.ipa),
                type = Optional.presentIfNotNull(updatedCard?.type),
                gender = Optional.presentIfNotNull(updatedCard?.gender),
                conjugation = Optional.presentIfNotNull(updatedCard?.conjugation),
                declension = Optional.presentIfNotNull(updatedCard?.declension),
                article = Optional.presentIfNotNull(updatedCard?.article),
                plural = Optional.presentIfNotNull(updatedCard?.plural),
                notes = Optional.presentIfNotNull(updatedCard?.notes)
            )
        ).updateCard

        // A failed update only shows a notification; the local edits stay in State so the user can
        // retry.
        if (updateCard.onError != null) {
            postEvent(CardDetailContract.Events.ShowNotification(CardDetailContract.Notifications.ErrorUpdatingCard))
        }

        val cardUpdated = updateCard.onCard

        if (cardUpdated != null) {
            // On success the card in State is replaced by the server's version before navigating
            // back; if the response has no cardDetail, nothing changes and the screen stays open.
            cardUpdated.cardDetail?.let { cardDetail ->
                updateState {
                    it.copy(screenState = ScreenState.Success, card = Card(cardDetail))
                }
                postEvent(CardDetailContract.Events.NavigateBack)
            }
        }
    }

    private suspend fun InputHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.initialize() {

        val state = getCurrentState()

        // Fetches by the id already present in State; the result is a union of error and card.
        val result = GraphQL.execute(CardQuery(state.id)).getCard

        // Any error variant is mapped to NotFound.
        if (result.onError != null) {
            updateState { it.copy(screenState = ScreenState.Error((NotFound))) }
        }

        // Marks the screen successful, stores the card, and sets userOwned by comparing the card
        // owner's id with the USER_ID in Settings.
        result.onCard?.let { card ->
            updateState {
                it.copy(
                    screenState = ScreenState.Success,
                    card = Card(card.cardDetail),
                    userOwned = card.user.onUser?.id == Settings.getString(Settings.Key.USER_ID)
                )
            }
        }
    }
}
