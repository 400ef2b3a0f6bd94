/*
 * Tests the deck list against the test backend. Each test makes a fresh user with TestBackend and
 * creates decks through GraphQL. It then either sends Inputs to DeckListViewModel and waits on its
 * state flow, or renders screens with runComposeUiTest. The view model reaches the router only
 * through DeckListEventHandler, so navigation is checked on the router's states. JUnit Jupiter
 * builds a new instance per test method by default, so each test gets its own scope, router and
 * view model, and the scope is cancelled after it.
 */
package se.misavex.app.deckList

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.components.sections.DeckFilterSection
import se.misavex.app.ui.deckList.DeckListContent
import se.misavex.app.ui.deckList.DeckListEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.decklist.DeckListContract.Inputs
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AddTagToDeckMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.type.DeckSortingField
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState

class DeckListTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val router = RouterViewModel(scope, "desktop")
    private val vm = DeckListViewModel(scope, DeckListEventHandler(router))

    @AfterEach
    fun stop() = scope.cancel()

    /**
     * Runs one mutation per title, in order, and returns the ids in that same order. The non-null
     * assertion fails the test if a mutation answers with anything but a deck. For ("Verbs",
     * "Nouns", "Adverbs") the second id is the Nouns deck, which the test below destructures.
     */
    private fun createDecks(vararg titles: String) = runBlocking {
        titles.map { GraphQL.execute(CreateDeckMutation(it)).createDeck.onDeck!!.id }
    }

    /** Sends the inputs, then Search, and checks the titles once the search has listed them. */
    private fun assertListed(titles: List<String>, vararg inputs: Inputs) = runBlocking {
        inputs.forEach { vm.trySend(it) }
        vm.trySend(Inputs.Search)
        // If no matching success state comes within 10 s, the current state is used instead, so
        // the assertion reports the titles actually listed rather than a timeout.
        val listed = withTimeoutOrNull(10_000) {
            vm.observeStates().first { it.screenState == ScreenState.Success && it.decks.map { d -> d.title } == titles }
        } ?: vm.observeStates().first()
        assertEquals(titles, listed.decks.map { it.title })
    }

    @Test
    fun listsFiltersAndSortsTheDecks() {
        runBlocking { TestBackend.newUser() }
        val (_, nouns) = createDecks("Verbs", "Nouns", "Adverbs")
        runBlocking { GraphQL.execute(AddTagToDeckMutation(nouns, listOf("grammar"))) }
        assertListed(listOf("Adverbs", "Nouns", "Verbs"))
        // The order set here still applies at the next two searches. "verb" matches both Verbs and
        // Adverbs, so the title filter ignores case.
        assertListed(listOf("Verbs", "Nouns", "Adverbs"), Inputs.SetOrder(Order.DESC))
        assertListed(listOf("Verbs", "Adverbs"), Inputs.TitleChanged("verb"))
        // The title is cleared first so that the tag alone picks Nouns, the only tagged deck.
        assertListed(listOf("Nouns"), Inputs.TitleChanged(""), Inputs.TagAdded("grammar"))
    }

    @Test
    fun pagesWhileThereIsMore() = runBlocking {
        TestBackend.newUser()
        // "%02d" gives Deck 00 to Deck 50, so title order matches number order. With pages of 50,
        // the 51st deck is left for LoadMore.
        createDecks(*Array(51) { "Deck %02d".format(it) })
        vm.trySend(Inputs.Search)
        val first = withTimeout(10_000) { vm.observeStates().first { it.screenState == ScreenState.Success } }
        assertEquals(50 to true, first.decks.size to first.hasNext)
        vm.trySend(Inputs.LoadMore)
        val all = withTimeout(10_000) { vm.observeStates().first { it.decks.size > 50 && !it.hasNext } }
        assertEquals("Deck 50", all.decks.last().title)

        // A search sent while a page is loading keeps its result: that page does not land over it.
        vm.trySend(Inputs.LoadMore)
        vm.trySend(Inputs.TitleChanged("Deck 07"))
        vm.trySend(Inputs.Search)
        withTimeout(10_000) { vm.observeStates().first { it.decks.map { d -> d.title } == listOf("Deck 07") } }
        // The wait above ends as soon as the filtered list shows. This pause gives a LoadMore
        // response time to arrive, and reading the value directly would expose a page that landed
        // late.
        delay(1_000)
        assertEquals(listOf("Deck 07"), vm.observeStates().value.decks.map { it.title })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun scrollingToTheEndOfTheListLoadsTheNextPage() {
        runBlocking { TestBackend.newUser() }
        createDecks(*Array(51) { "Deck %02d".format(it) })
        runComposeUiTest {
            setContent { DeckListContent(router, languageDecks = false) }
            // No Search is sent here, so the first page appears only if the content starts the
            // search itself.
            waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Deck 00").fetchSemanticsNodes().isNotEmpty() }
            // Index 49 is the last row of the first page, and Deck 50 exists only on the second,
            // so seeing it means scrolling loaded more.
            onNode(hasScrollToIndexAction()).performScrollToIndex(49)
            waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Deck 50").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @OptIn(ExperimentalTestApi::class, ExperimentalMaterial3Api::class)
    @Test
    fun theFilterSheetScrollsToItsLowerTags() = runComposeUiTest {
        setContent {
            // Eighty tags, tag0 to tag79, make the list long enough that the last one must be
            // scrolled to. The callbacks are no-ops because only scrolling is checked.
            DeckFilterSection(
                rememberModalBottomSheetState(skipPartiallyExpanded = true), rememberScrollState(), DeckSortingField.TITLE,
                Order.ASC, List(80) { "tag$it" }, {}, {}, {}, {}, {},
            )
        }
        onNodeWithText("tag79").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun withoutATokenItSendsTheUserToLogin(): Unit = runBlocking {
        TestBackend.newUser()
        GraphQL.setToken("")
        vm.trySend(Inputs.Search)
        withTimeout(10_000) { router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.Login } }
    }
}
