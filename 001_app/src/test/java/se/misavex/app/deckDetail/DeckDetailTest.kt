/*
 * Tests of deck detail against the backend, plus two composables tested alone. Each test instance
 * has its own scope and router. Notifications from every view model built by open are appended to
 * one state flow, so a test can wait for that list to fill. Backend tests make a user and deck
 * with newDeck, open a view model that sends Initialize, and wait on states with the await
 * extension, which gives up after 10 seconds. Some edits are saved in the background without
 * telling when, so reopen keeps loading fresh view models until the stored deck matches.
 */
package se.misavex.app.deckDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import com.copperleaf.ballast.navigation.routing.RouterContract
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.deckDetail.DeckDetailContentBody
import se.misavex.app.ui.deckDetail.DeckDetailEventHandler
import se.misavex.app.ui.deckDetail.TopBar
import se.misavex.app.ui.deckList.DeckListEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.error.NotFound
import se.misavex.feature.deckDetail.DeckDetailContract.Inputs
import se.misavex.feature.deckDetail.DeckDetailContract.Notifications
import se.misavex.feature.deckDetail.DeckDetailContract.State
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.repository.Settings
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AddCardsToDeckMutation
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.type.NewCardModelInput
import se.misavex.util.ScreenState
import se.misavex.value.Language
import java.util.UUID

class DeckDetailTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val router = RouterViewModel(scope, "desktop")
    /**
     * A state flow holding the whole list, so a later first sees notifications that were sent
     * before anyone waited.
     */
    private val notifications = MutableStateFlow(emptyList<Notifications>())

    @AfterEach
    fun stop() = scope.cancel()

    @Test
    fun aDeckIsEditedStudiedAndDeleted() = runBlocking {
        val deckId = newDeck("Animals", "cat", "dog")
        // Pushed on top of the starting deck list, so the test can see the router return there
        // after DeleteDeck.
        router.trySend(RouterContract.Inputs.GoToDestination(AppScreen.DeckDetail.directions().queryParameter("id", deckId).build()))
        val vm = open(deckId)
        // Waits for the load before reading the title, the cards and ownership.
        val opened = vm.await { it.screenState == ScreenState.Success }
        assertEquals("Animals", opened.title)
        assertEquals(listOf("cat", "dog"), opened.cards.map { it.word })
        // Owned because newDeck stored this user's id in Settings.
        assertTrue(opened.userOwned)

        vm.trySend(Inputs.SetPublic(true))
        vm.trySend(Inputs.SetTitle("Pets"))
        // SetTitle only edits the title locally and turns editingTitle on; the UpdateTitle below
        // saves it and turns editing off again.
        assertTrue(vm.await { it.title == "Pets" }.editingTitle)
        vm.trySend(Inputs.UpdateTitle("Pets"))
        vm.trySend(Inputs.UpdateDescription("Furry ones"))
        vm.trySend(Inputs.AddTag("home"))
        // Removes "cat", the first card listed.
        vm.trySend(Inputs.RemoveCard(opened.cards.first().id))
        // One combined wait covers the title, description, tag and removal inputs.
        vm.await { !it.editingTitle && it.description == "Furry ones" && it.tags == listOf("home") && it.cards.size == 1 }

        // Opened again, the deck is as it was left.
        val reopened = reopen(deckId) { it.public }
        // The reload waits only for public; by then the title, description, tag and removed card
        // are expected to be stored too.
        assertEquals("Pets", reopened.title)
        assertEquals("Furry ones", reopened.description)
        assertEquals(listOf("home"), reopened.tags)
        assertEquals(listOf("dog"), reopened.cards.map { it.word })
        vm.trySend(Inputs.RemoveTag("home"))
        vm.await { it.tags.isEmpty() }

        // Studying a normal deck fills StudyRepo's deck ids with this deck and leaves its
        // languages empty.
        vm.trySend(Inputs.StudyDeck)
        router.await { it.currentDestinationOrNull?.route == AppScreen.Study }
        assertEquals(setOf(deckId), StudyRepo.deckIds)
        assertEquals(emptySet<Language>(), StudyRepo.languages)
        // Leaves Study before the delete, so the wait below is for the return to the deck list.
        router.trySend(RouterContract.Inputs.GoBack())

        vm.trySend(Inputs.DeleteDeck)
        router.await { it.currentDestinationOrNull?.route == AppScreen.DeckList }
        // A fresh view model for the deleted id ends in Error(NotFound) instead of staying in
        // Loading.
        assertEquals(ScreenState.Error(NotFound), open(deckId).await { it.screenState != ScreenState.Loading }.screenState)
    }

    @Test
    fun aDeckThatIsNotThereIsNotFoundAndBadInputIsRefused() = runBlocking {
        // Called only to have a logged-in user; the id opened next is random, so no deck has it.
        newDeck("Empty")
        assertEquals(ScreenState.Error(NotFound), open(UUID.randomUUID().toString()).await { it.screenState != ScreenState.Loading }.screenState)

        val vm = open(newDeck("Tagged"))
        vm.await { it.screenState == ScreenState.Success }
        // A blank title is refused and raises invalidTitle.
        vm.trySend(Inputs.UpdateTitle(" "))
        vm.await { it.invalidTitle }
        vm.trySend(Inputs.AddTag("red"))
        vm.await { it.tags == listOf("red") }
        // "Red" differs from "red" only in case, and it is refused with the tag list left as it
        // was.
        vm.trySend(Inputs.AddTag("Red"))
        assertEquals(listOf("red"), vm.await { it.invalidTag }.tags)
        // The refusal is also notified: the list holds exactly one InvalidTag.
        assertEquals(listOf(Notifications.InvalidTag), withTimeout(10_000) { notifications.first { it.isNotEmpty() } })
    }

    @Test
    fun aLanguageDeckHoldsTheUsersCardsInThatLanguage() = runBlocking {
        // One Swedish card inside a deck, and one German card that is in no deck.
        newDeck("Mixed", "hund")
        newCards("german", "katze")
        // The deck list lists the user's languages and opens one as a language deck.
        val deckList = DeckListViewModel(scope, DeckListEventHandler(router))
        deckList.trySend(DeckListContract.Inputs.GetLanguages())
        // Both languages appear, lowercase and in this order; the German card counts even though
        // it belongs to no deck.
        assertEquals(listOf("german", "swedish"), deckList.await { it.languages.isNotEmpty() }.languages)
        // language = true opens "swedish" as a language deck, and it comes through as the language
        // query below.
        deckList.trySend(DeckListContract.Inputs.GoToDeckDetail("swedish", language = true))
        val destination = router.await { it.currentDestinationOrNull?.route == AppScreen.DeckDetail }.currentDestinationOrNull!!
        assertEquals("true", destination.optionalStringQuery("language"))
        // For a language deck, the id query holds the language name.
        val vm = open(destination.optionalStringQuery("id")!!, languageDeck = true)
        val state = vm.await { it.screenState == ScreenState.Success }
        assertEquals("swedish", state.title)
        // Only hund is listed, because katze is German.
        assertEquals(listOf("hund"), state.cards.map { it.word })

        vm.trySend(Inputs.StudyDeck)
        router.await { it.currentDestinationOrNull?.route == AppScreen.Study }
        // For a language deck, the languages are filled and the deck ids stay empty, the reverse
        // of a normal deck.
        assertEquals(setOf(Language.SWEDISH), StudyRepo.languages)
        assertEquals(emptySet<String>(), StudyRepo.deckIds)
    }

    @Test
    fun selectedCardsAreRemovedAndTheSelectionCleared() = runBlocking {
        val deckId = newDeck("Colours", "red", "green", "blue")
        val vm = open(deckId)
        val cards = vm.await { it.screenState == ScreenState.Success }.cards
        // The first SelectAll selects every card, and the second clears the selection again.
        vm.trySend(Inputs.SelectAll)
        vm.await { it.selectAll }
        vm.trySend(Inputs.SelectAll)
        vm.await { it.selectedCards.isEmpty() }

        // Picks red and blue, the first and third cards.
        vm.trySend(Inputs.ToggleSelectCard(cards[0].id))
        vm.trySend(Inputs.ToggleSelectCard(cards[2].id))
        vm.trySend(Inputs.RemoveSelectedCards)
        // Waits for both the removal and the cleared selection before checking what is left.
        val state = vm.await { it.cards.size == 1 && it.selectedCards.isEmpty() }
        assertEquals(listOf("green"), state.cards.map { it.word })
        // An always-true test accepts the first loaded state.
        assertEquals(listOf("green"), reopen(deckId) { true }.cards.map { it.word })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun createCardIsOfferedOnOwnAndLanguageDecksOnly() = runComposeUiTest {
        // No Initialize is sent, so nothing loads from the backend; the view model only serves
        // TopBar's callbacks.
        val vm = DeckDetailViewModel(scope, "deck", false, DeckDetailEventHandler(router) {})
        val storeDeck = State(id = "deck", screenState = ScreenState.Success, title = "Verbs")
        // mutableStateOf makes each assignment below recompose TopBar with the new state.
        var state by mutableStateOf(storeDeck)
        // actionsExpanded is true, so the action menu's items are composed and can be found.
        setContent { TopBar(state, vm, actionsExpanded = true, onDeleteClick = {}, updateActionsExpanded = {}) }
        // A deck that is neither owned nor a language deck offers no create card action.
        onNodeWithText(Res.string.create_card).assertDoesNotExist()
        state = storeDeck.copy(userOwned = true)
        onNodeWithText(Res.string.create_card).assertExists()
        state = storeDeck.copy(languageDeck = true)
        onNodeWithText(Res.string.create_card).assertExists()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun anOwnDecksEditingControlsScrollToItsLowerTags() = runComposeUiTest {
        val vm = DeckDetailViewModel(scope, "deck", false, DeckDetailEventHandler(router) {})
        // 80 tags, so the last one lies far below the visible area.
        val deck = mutableStateOf(State(id = "deck", screenState = ScreenState.Success, title = "Verbs", userOwned = true, tags = List(80) { "tag$it" }))
        setContent { Column { DeckDetailContentBody(rememberScrollState(), deck, vm) } }
        // tag79 must become visible by scrolling inside the body's scroll state.
        onNodeWithText("tag79").performScrollTo().assertIsDisplayed()
    }

    /** A new user's deck holding new Swedish cards with these words. */
    private suspend fun newDeck(title: String, vararg words: String): String {
        TestBackend.newUser()
        // Ownership is told by the user id that logging in keeps.
        Settings.putString(Settings.Key.USER_ID, GraphQL.execute(UserCardsQuery()).getUser.onUser!!.id)
        // The deck belongs to the user just logged in; the cards are created afterwards and then
        // added in one call.
        val deckId = GraphQL.execute(CreateDeckMutation(title)).createDeck.onDeck!!.id
        // newCards returns the ids in the same order as the words.
        if (words.isNotEmpty()) GraphQL.execute(AddCardsToDeckMutation(deckId, newCards("swedish", *words)))
        return deckId
    }

    /**
     * Each translation is the word plus "!", so "cat" gets "cat!".
     */
    private suspend fun newCards(language: String, vararg words: String) = GraphQL.execute(
        CreateCardsMutation(words.map { NewCardModelInput(word = it, translation = "$it!", language = language) })
    ).createCards.onCardList!!.list.map { it.id }

    /**
     * Each call makes a new view model on the shared scope and starts loading; all of them report
     * into the shared notification list.
     */
    private fun open(id: String, languageDeck: Boolean = false) =
        DeckDetailViewModel(scope, id, languageDeck, DeckDetailEventHandler(router) { n -> notifications.update { it + n } })
            .also { it.trySend(Inputs.Initialize) }

    /** Opens the deck again until it loads as [until] wants: side jobs save without telling when. */
    private suspend fun reopen(id: String, until: (State) -> Boolean): State = withTimeout(10_000) {
        // Anything past Loading counts as loaded, so an Error state is also passed to until.
        var state = open(id).await { it.screenState != ScreenState.Loading }
        while (!until(state)) {
            // 100 ms between fresh loads; the outer 10-second timeout bounds the whole polling.
            delay(100)
            state = open(id).await { it.screenState != ScreenState.Loading }
        }
        state
    }

    /**
     * For any Ballast view model: the first state that passes until, or a timeout failure after 10
     * seconds.
     */
    private suspend fun <S : Any> com.copperleaf.ballast.BallastViewModel<*, *, S>.await(until: (S) -> Boolean): S =
        withTimeout(10_000) { observeStates().first(until) }
}
