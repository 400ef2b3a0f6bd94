/*
 * Tests the study screens: menus, flashcard, reading and fill-the-gap sessions, the recap and
 * bookmarks. deckChosenForStudy makes a user with a four-card deck and points StudyRepo at a store
 * file, and the start helpers drive a menu until the router shows the session route. Session,
 * recap and bookmark view models are built only after that, and they read what the menus left in
 * StudyRepo. Each test instance has its own scope, router and store file, and the scope is
 * cancelled after each test.
 */
package se.misavex.app.study

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import io.github.xxfast.kstore.file.storeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.Path.Companion.toOkioPath
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.ui.study.StudyContent
import se.misavex.app.ui.studyBookmarks.StudyBookmarksEventHandler
import se.misavex.app.ui.studyMenu.StudyMenuEventHandler
import se.misavex.app.ui.studyModes.flashcardMenu.FlashcardMenuEventHandler
import se.misavex.app.ui.studyModes.fillTheGapMenu.FillTheGapMenuEventHandler
import se.misavex.app.ui.studyModes.fillTheGapSession.FillTheGapSessionEventHandler
import se.misavex.app.ui.studyModes.flashcardSession.FlashcardSessionContent
import se.misavex.app.ui.studyModes.flashcardSession.FlashcardSessionEventHandler
import se.misavex.app.ui.studyModes.readingMenu.ReadingMenuEventHandler
import se.misavex.app.ui.studyModes.readingSession.ReadingSessionContent
import se.misavex.app.ui.studyModes.readingSession.ReadingSessionEventHandler
import se.misavex.app.ui.studyRecap.StudyRecapEventHandler
import se.misavex.appResources.Res
import se.misavex.feature.study.StudyTab
import se.misavex.feature.studyBookmarks.StudyBookmarksContract
import se.misavex.feature.studyBookmarks.StudyBookmarksViewModel
import se.misavex.feature.studyMenu.StudyMenuContract
import se.misavex.feature.studyMenu.StudyMenuViewModel
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuContract
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuViewModel
import se.misavex.feature.studyModes.fillTheGapSession.FillTheGapSessionContract
import se.misavex.feature.studyModes.fillTheGapSession.FillTheGapSessionViewModel
import se.misavex.feature.studyModes.flashcardMenu.FlashcardMenuContract
import se.misavex.feature.studyModes.flashcardMenu.FlashcardMenuViewModel
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionContract.Inputs
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionViewModel
import se.misavex.feature.studyModes.readingMenu.ReadingMenuContract
import se.misavex.feature.studyModes.readingMenu.ReadingMenuViewModel
import se.misavex.feature.studyModes.readingSession.ReadingSessionViewModel
import se.misavex.feature.studyRecap.StudyRecapViewModel
import se.misavex.model.StudyModel
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AddCardsToDeckMutation
import se.misavex.shared.graphql.CardStatsQuery
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.type.NewCardModelInput
import se.misavex.util.ScreenState
import se.misavex.value.FlashcardMode
import se.misavex.value.StudyMode
import java.nio.file.Files

class StudyTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val router = RouterViewModel(scope, "desktop")
    /**
     * A new temporary directory per test instance, so one test's saved study state never reaches
     * another's file.
     */
    private val storeFile = Files.createTempDirectory("study").resolve("studyStore.json").toOkioPath()

    @AfterEach
    fun stop() = scope.cancel()

    /** A new user whose deck of four cards is chosen for study, with the study store in a temporary file. */
    private suspend fun deckChosenForStudy() {
        TestBackend.newUser()
        val deckId = GraphQL.execute(CreateDeckMutation("Animals")).createDeck.onDeck!!.id
        val cards = listOf("hund" to "dog", "katt" to "cat", "häst" to "horse", "ko" to "cow")
            .map { (word, translation) -> NewCardModelInput(language = "swedish", translation = translation, word = word) }
        // Card ids come back in the order the cards were sent.
        val cardIds = GraphQL.execute(CreateCardsMutation(cards)).createCards.onCardList!!.list.map { it.id }
        GraphQL.execute(AddCardsToDeckMutation(deckId, cardIds))
        // StudyRepo is reset to an empty StudyModel on this test's file before the deck is chosen.
        StudyRepo(storeOf(storeFile, StudyModel()))
        StudyRepo.update { it.copy(deckIds = setOf(deckId)) }
    }

    /** Fetches the deck's cards in the flashcard menu and starts; returns the session screen's view model. */
    private suspend fun startFlashcards(mode: FlashcardMode): FlashcardSessionViewModel {
        deckChosenForStudy()
        val menu = FlashcardMenuViewModel(scope, FlashcardMenuEventHandler(router))
        menu.trySend(FlashcardMenuContract.Inputs.FetchCards)
        // Settings and StartSession are sent only after all four cards are loaded, so the session
        // gets the whole deck.
        menu.observeStates().first { it.loadedCards == 4 }
        menu.trySend(FlashcardMenuContract.Inputs.SetSmartMode(false))
        menu.trySend(FlashcardMenuContract.Inputs.SetStudyMode(mode))
        menu.trySend(FlashcardMenuContract.Inputs.StartSession)
        router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.FlashcardSession }
        // The session view model is built once the route is reached and is initialised before it
        // is returned.
        return FlashcardSessionViewModel(scope, FlashcardSessionEventHandler(router)).apply { trySend(Inputs.Initialize) }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun studyTabsShowMenuRecapAndBookmarksAndKeepTheTabInTheRoute() = runComposeUiTest {
        setContent { StudyContent(router, StudyTab.MENU) }
        onNodeWithText(Res.string.flashcard_quiz).assertExists()
        onNodeWithText(Res.string.recap).performClick()
        // Switching tabs must also write the tab into the route's "tab" query.
        waitUntil(timeoutMillis = 10_000) { router.observeStates().value.currentDestinationOrNull?.optionalStringQuery("tab") == "RECAP" }
        onNodeWithText(Res.string.correct).assertExists()
        onNodeWithText(Res.string.bookmark.format(2)).performClick()
        onNodeWithText(Res.string.no_cards_found).assertExists()
    }

    @Test
    fun flashcardMenuStartsASessionWithTheChosenDecksCards() = runBlocking {
        withTimeout(20_000) {
            val session = startFlashcards(FlashcardMode.MULTIPLE_CHOICE)
            // Starting a session records it as paused until it ends.
            assertEquals(StudyMode.FLASHCARD_QUIZ, StudyRepo.pausedSession)
            val state = session.observeStates().first { it.answers.isNotEmpty() }
            assertEquals(4, state.cards.size)
            assertEquals(FlashcardMode.MULTIPLE_CHOICE, state.flashcardMode)
            // Four distinct answers offered for four cards.
            assertEquals(4, state.answers.distinct().size)
        }
    }

    @Test
    fun answersAreSentAndCounted() = runBlocking {
        withTimeout(20_000) {
            val session = startFlashcards(FlashcardMode.MULTIPLE_CHOICE)
            val cards = session.observeStates().value.cards
            // Both questions are answered with the first card's id. That is right for question 0
            // and wrong for question 1, giving one correct and one incorrect.
            session.trySend(Inputs.Answer(cards[0].id))
            session.trySend(Inputs.NextQuestion)
            session.trySend(Inputs.Answer(cards[0].id))
            session.trySend(Inputs.NextQuestion)
            // Waiting for question index 2 ensures both answers were handled before the counts are
            // read.
            session.observeStates().first { it.questionIndex == 2 }
            assertEquals(1, StudyRepo.correctAnswers)
            assertEquals(1, StudyRepo.incorrectAnswers)
            // Each answered card must show exactly one attempt on the backend.
            for (card in cards.take(2)) {
                val stats = GraphQL.execute(CardStatsQuery(card.id)).getCard.onCard!!
                assertEquals(1, stats.attemptCount.onReturnInteger?.value)
            }
        }
    }

    @Test
    fun aBookmarkedCardShowsUnderBookmarksAndOpensTheCard() = runBlocking {
        withTimeout(20_000) {
            val session = startFlashcards(FlashcardMode.SELF_EVALUATION)
            val card = session.observeStates().value.cards[0]
            session.trySend(Inputs.ToggleBookmark(card))
            session.observeStates().first { card in it.bookmarkedCards }
            // Built after the bookmark is stored, and its state is read at once, so it must load
            // the bookmarks when it is constructed.
            val bookmarks = StudyBookmarksViewModel(scope, StudyBookmarksEventHandler(router))
            assertEquals(listOf(card), bookmarks.observeStates().value.cards)
            bookmarks.trySend(StudyBookmarksContract.Inputs.EditCard(card.id))
            val destination = router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.CardDetail }
            // The card detail route carries the card id as the "id" query.
            assertEquals(card.id, destination.currentDestinationOrNull?.optionalStringQuery("id"))
        }
    }

    @Test
    fun recapCountsTheSelfEvaluatedAnswersOfAFinishedSession() = runBlocking {
        withTimeout(20_000) {
            val session = startFlashcards(FlashcardMode.SELF_EVALUATION)
            val cards = session.observeStates().value.cards
            cards.forEachIndexed { i, card ->
                session.trySend(Inputs.ShowAnswer)
                // The second card is answered with an empty string and the others with their own
                // id, giving 3 correct, 1 incorrect and 4 in all.
                session.trySend(Inputs.Answer(if (i == 1) "" else card.id))
                session.trySend(Inputs.NextQuestion)
            }
            router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.Study }
            // Finishing the last question returns to Study and clears the paused session.
            assertEquals(null, StudyRepo.pausedSession)
            val recap = StudyRecapViewModel(scope, StudyRecapEventHandler()).observeStates().value
            assertEquals(listOf(3, 1, 4), listOf(recap.correctAnswers, recap.incorrectAnswers, recap.totalAnswers))
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aSessionWithNoCardOffersNoAnswer() {
        // For each flashcard mode, the store is reset to a session with no cards and the screen
        // must offer no "Check" button.
        for (mode in FlashcardMode.entries) {
            runBlocking {
                StudyRepo(storeOf(storeFile, StudyModel()))
                StudyRepo.update { it.copy(flashcardModel = it.flashcardModel.copy(flashcardMode = mode, cards = emptyList())) }
            }
            runComposeUiTest {
                setContent { FlashcardSessionContent(router) }
                onNodeWithText("Check").assertDoesNotExist()
            }
        }
    }

    @Test
    fun aSessionLeftHalfWayIsResumedFromTheStudyMenu() = runBlocking {
        withTimeout(20_000) {
            val session = startFlashcards(FlashcardMode.SELF_EVALUATION)
            val cards = session.observeStates().value.cards
            // One answer followed by NextQuestion leaves the session at question index 1 before
            // going back.
            session.trySend(Inputs.Answer(cards[0].id))
            session.trySend(Inputs.NextQuestion)
            session.trySend(Inputs.GoBack)
            router.observeStates().first { it.currentDestinationOrNull?.route != AppScreen.FlashcardSession }
            // Reloading StudyRepo from the same file makes the menu and resumed session read what
            // was saved to disk.
            StudyRepo(storeOf(storeFile, StudyModel()))
            val menu = StudyMenuViewModel(scope, StudyMenuEventHandler(router))
            assertEquals(true, menu.observeStates().value.pausedSession)
            menu.trySend(StudyMenuContract.Inputs.ResumeSession)
            router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.FlashcardSession }
            val resumed = FlashcardSessionViewModel(scope, FlashcardSessionEventHandler(router)).observeStates().value
            assertEquals(1, resumed.questionIndex)
            assertEquals(cards, resumed.cards)
        }
    }

    /** Starts a reading session on the chosen deck from the reading menu. */
    private suspend fun startReading() {
        deckChosenForStudy()
        val menu = ReadingMenuViewModel(scope, ReadingMenuEventHandler(router))
        // Difficulty and word count are set before StartSession, so the text is built with them.
        menu.trySend(ReadingMenuContract.Inputs.SetDifficulty(2))
        menu.trySend(ReadingMenuContract.Inputs.SetWordCount(100))
        menu.trySend(ReadingMenuContract.Inputs.StartSession)
        router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.ReadingComprehensionSession }
    }

    @Test
    fun readingMenuMakesATextWithQuestionsFromTheChosenDeck() = runBlocking {
        withTimeout(20_000) {
            startReading()
            assertEquals(StudyMode.READING_COMPREHENSION, StudyRepo.pausedSession)
            val reading = ReadingSessionViewModel(scope, ReadingSessionEventHandler(router)).observeStates().value
            // The deck's words appear in the text as "word: translation.", as "hund: dog." shows.
            assertEquals(true, "hund: dog." in reading.text)
            assertEquals(3, reading.questions.size)
            // Each of the three questions has exactly one correct answer.
            assertEquals(List(3) { 1 }, reading.questions.map { question -> question.answers.count { it.correct } })
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun anEndedReadingSessionIsNoLongerOfferedForResuming() {
        runBlocking { withTimeout(20_000) { startReading() } }
        runComposeUiTest {
            setContent { ReadingSessionContent(router) }
            onNodeWithContentDescription(Res.string.study).performClick()
            waitUntil(timeoutMillis = 10_000) { router.observeStates().value.currentDestinationOrNull?.route == AppScreen.Study }
        }
        // Leaving through the study button ends the session, so the paused session is cleared.
        assertEquals(null, StudyRepo.pausedSession)
        // A menu built after that offers nothing to resume.
        assertEquals(false, StudyMenuViewModel(scope, StudyMenuEventHandler(router)).observeStates().value.pausedSession)
    }

    @Test
    fun fillTheGapCountsRightAndWrongAnswers() = runBlocking {
        withTimeout(20_000) {
            deckChosenForStudy()
            val menu = FillTheGapMenuViewModel(scope, FillTheGapMenuEventHandler(router))
            // Three questions are asked for, and the session below must hold exactly three.
            menu.trySend(FillTheGapMenuContract.Inputs.SetQuestionCount(3))
            menu.trySend(FillTheGapMenuContract.Inputs.StartSession)
            router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.FillTheGapSession }
            assertEquals(StudyMode.FILL_THE_GAP, StudyRepo.pausedSession)
            val session = FillTheGapSessionViewModel(scope, FillTheGapSessionEventHandler(router))
            val questions = session.observeStates().value.questions
            assertEquals(3, questions.size)
            // A right answer to the first question and a wrong one to the second give 1 correct, 1
            // incorrect and 2 in all.
            session.trySend(FillTheGapSessionContract.Inputs.Answer(questions[0].answers.first { it.correct }))
            session.trySend(FillTheGapSessionContract.Inputs.NextQuestion)
            session.trySend(FillTheGapSessionContract.Inputs.Answer(questions[1].answers.first { !it.correct }))
            session.trySend(FillTheGapSessionContract.Inputs.NextQuestion)
            // The wait is for question index 2 with no answer shown, so both answers have been
            // handled.
            session.observeStates().first { it.questionIndex == 2 && !it.showAnswer }
            val recap = StudyRecapViewModel(scope, StudyRecapEventHandler()).observeStates().value
            assertEquals(listOf(1, 1, 2), listOf(recap.correctAnswers, recap.incorrectAnswers, recap.totalAnswers))
        }
    }

    @Test
    fun withNoCardsToStudyNeitherMenuOpensASession() = runBlocking {
        withTimeout(20_000) {
            TestBackend.newUser()
            // A fresh store with no deck chosen, for a user without cards, leaves both menus
            // nothing to study.
            StudyRepo(storeOf(storeFile, StudyModel()))
            val gap = FillTheGapMenuViewModel(scope, FillTheGapMenuEventHandler(router))
            gap.trySend(FillTheGapMenuContract.Inputs.SetQuestionCount(3))
            gap.trySend(FillTheGapMenuContract.Inputs.StartSession)
            gap.observeStates().first { it.screenState is ScreenState.Error }
            val reading = ReadingMenuViewModel(scope, ReadingMenuEventHandler(router))
            reading.trySend(ReadingMenuContract.Inputs.StartSession)
            reading.observeStates().first { it.screenState is ScreenState.Error }
            // After both errors, this pause gives any late navigation time to happen, and the
            // route must still be DeckList rather than a session.
            delay(1_000)
            assertEquals(AppScreen.DeckList, router.observeStates().value.currentDestinationOrNull?.route)
        }
    }
}
