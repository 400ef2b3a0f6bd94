/*
 * Drives the flashcard menu. It loads every card of the chosen decks and languages through paged
 * GraphQL queries and keeps the shuffled result in memory. On start it writes the chosen options
 * and a card selection to StudyRepo, then navigates to the session. FetchCards must finish before
 * StartSession, because StartSession picks only from the cards this handler holds, which start
 * empty. Progress goes back to the state through SetLoading and SetLoadedCards inputs posted from
 * the side job.
 */
package se.misavex.feature.studyModes.flashcardMenu

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import se.misavex.model.Card
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.StudyDeckCardsQuery
import se.misavex.shared.graphql.StudyLanguageCardsQuery
import se.misavex.value.Language
import se.misavex.value.StudyMode

class FlashcardMenuInputHandler(): InputHandler<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State> {
    /**
     * Shuffled cards from the latest completed fetch. The list is replaced as a whole and read by
     * StartSession.
     */
    private var cards: List<Card> = listOf()

    /**
     * Option changes only update this view model's state. Only StartSession writes them back to
     * StudyRepo.flashcardModel.
     */
    override suspend fun InputHandlerScope<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State>.handleInput(
        input: FlashcardMenuContract.Inputs
    ) = when (input) {
        is FlashcardMenuContract.Inputs.GoBack -> postEvent(FlashcardMenuContract.Events.GoBack)
        is FlashcardMenuContract.Inputs.StartSession -> {
            // The options are taken from this view model's state rather than from StudyRepo, so
            // the reset beforehand does not affect them.
            StudyRepo.reset()
            val state = getCurrentState()
            StudyRepo.update {
                it.copy(flashcardModel = it.flashcardModel.copy(
                    cardAmount = state.cardAmount,
                    randomColumns = state.randomColumns,
                    smartMode = state.smartMode,
                    wordColumn = state.wordColumn,
                    transliterationColumn = state.transliterationColumn,
                    translationColumn = state.translationColumn,
                    flashcardMode = state.flashcardMode
                ))
            }

            // Smart mode picks lower-level cards with a higher probability
            val cards =
                if (StudyRepo.flashcardModel.smartMode) this@FlashcardMenuInputHandler.cards.filter {
                    // Each card gets one draw from 1 to 100 and is kept when the draw is at or
                    // below its level's threshold. A null level counts as 1, and levels outside
                    // 1..5 are never kept. For example, a level 3 card survives about 30% of the
                    // time, and with cardAmount 20 and only 15 survivors the session gets 15
                    // cards.
                    val smartRandom = Random.nextInt(1..100)
                    when (it.level ?: 1) {
                        1 -> smartRandom <= 80
                        2 -> smartRandom <= 60
                        3 -> smartRandom <= 30
                        4 -> smartRandom <= 10
                        5 -> smartRandom <= 5
                        else -> false
                    }
                }.take(StudyRepo.flashcardModel.cardAmount)
                else this@FlashcardMenuInputHandler.cards.take(StudyRepo.flashcardModel.cardAmount)
            // The filtered and truncated list, not the full fetched list, becomes the session's
            // cards. It is stored in the same update that sets pausedSession.
            StudyRepo.update { it.copy(pausedSession = StudyMode.FLASHCARD_QUIZ, flashcardModel = it.flashcardModel.copy(cards = cards)) }
            postEvent(FlashcardMenuContract.Events.NavigateTo(AppScreen.FlashcardSession.directions().build()))
        }
        is FlashcardMenuContract.Inputs.SetCardAmount -> {
            updateState {
                it.copy(cardAmount = input.amount)
            }
        }
        is FlashcardMenuContract.Inputs.SetLoading -> {
            updateState {
                it.copy(loading = input.value)
            }
        }
        is FlashcardMenuContract.Inputs.SetLoadedCards -> {
            updateState {
                it.copy(loadedCards = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetRandomColumns -> {
            updateState {
                it.copy(randomColumns = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetSmartMode -> {
            updateState {
                it.copy(smartMode = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetStudyMode -> {
            updateState {
                it.copy(flashcardMode = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetTranslationColumn -> {
            updateState {
                it.copy(translationColumn = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetTransliterationColumn -> {
            updateState {
                it.copy(transliterationColumn = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetWordColumn -> {
            updateState {
                it.copy(wordColumn = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.FetchCards -> fetchCards()
    }

    private suspend fun InputHandlerScope<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State>.fetchCards() {
        // Runs as a Ballast side job keyed fetchCards, so a repeated FetchCards restarts the job
        // instead of running two fetches side by side.
        sideJob("fetchCards") {
            postInput(FlashcardMenuContract.Inputs.SetLoading(true))

            // Every task receives this same set while it is still empty, so each query starts from
            // the first page. The set is filled only after all tasks finish.
            val cards = mutableSetOf<Card>()

            val deckTasks = mutableSetOf<Deferred<Set<Card>>>()
            StudyRepo.deckIds.forEach {
                deckTasks += async { fetchDeckCards(deckId = it, cards = cards) }
            }

            StudyRepo.languages.forEach {
                deckTasks += async { fetchLanguageCards(language = it, cards = cards) }
            }

            // Waits for all deck and language tasks. If any task throws, awaitAll rethrows and the
            // inputs below are not posted.
            val tasks = deckTasks.awaitAll()
            tasks.forEach {
                // Merging into a set drops cards that occur in more than one deck or language, as
                // judged by Card's equality.
                cards += it
            }
            this@FlashcardMenuInputHandler.cards = cards.shuffled()
            // The count is taken before smart-mode filtering, so the session may receive fewer
            // cards.
            postInput(FlashcardMenuContract.Inputs.SetLoadedCards(this@FlashcardMenuInputHandler.cards.size))
            postInput(FlashcardMenuContract.Inputs.SetLoading(false))
        }
    }

    // Pages through the deck's cards, continuing after the last card fetched so far
    private suspend fun fetchDeckCards(deckId: String, cards: Set<Card>): Set<Card> {
        // afterId is the id of the last card gathered so far. Set plus keeps insertion order, so
        // this is the last card of the previous page; on the first call it is absent.
        val deckViewQuery = StudyDeckCardsQuery(id = deckId, afterId = Optional.presentIfNotNull(cards.lastOrNull()?.id))
        val data = GraphQL.execute(deckViewQuery)
        // If the response is not a deck with a card list, the cards gathered so far are returned
        // unchanged.
        val cardList = data.getDeck
            .onDeck?.cards
            ?.onCardList ?: return cards
        val (items, hasNext) = cardList

        val newCards = cards + items
            .map { Card(
                cardDetail = it.cardDetail,
                level = it.level.onReturnInteger?.value,
                lastAttempt = it.lastAttempt.onReturnLocalDateTime?.value
            ) }
        return if (!hasNext) newCards else fetchDeckCards(deckId, newCards)
    }

    // Pages through the user's cards of a language, continuing after the last card fetched so far
    private suspend fun fetchLanguageCards(language: Language, cards: Set<Card>): Set<Card> {
        // Pages the same way as fetchDeckCards; the language is sent as its enum name in lower
        // case.
        val studyLanguageCards = StudyLanguageCardsQuery(
            afterId = cards.lastOrNull()?.id.run(Optional.Companion::presentIfNotNull),
            language = language.name.lowercase()
        )
        val data = GraphQL.execute(studyLanguageCards)
        val cardList = data.getUser
            .onUser?.userCards
            ?.onCardList ?: return cards
        val (items, hasNext) = cardList

        val newCards = cards + items
            .map { Card(
                cardDetail = it.cardDetail,
                level = it.level.onReturnInteger?.value,
                lastAttempt = it.lastAttempt.onReturnLocalDateTime?.value
            ) }
        return if (!hasNext) newCards else fetchLanguageCards(language, newCards)
    }
}
