package se.misavex.app.deckList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.deckList.DeckListEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.decklist.DeckListContract.Inputs
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AddTagToDeckMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState

class DeckListTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val router = RouterViewModel(scope, "desktop")
    private val vm = DeckListViewModel(scope, DeckListEventHandler(router))

    @AfterEach
    fun stop() = scope.cancel()

    private fun createDecks(vararg titles: String) = runBlocking {
        titles.map { GraphQL.execute(CreateDeckMutation(it)).createDeck.onDeck!!.id }
    }

    /** Sends the inputs, then Search, and checks the titles once the search has listed them. */
    private fun assertListed(titles: List<String>, vararg inputs: Inputs) = runBlocking {
        inputs.forEach { vm.trySend(it) }
        vm.trySend(Inputs.Search)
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
        assertListed(listOf("Verbs", "Nouns", "Adverbs"), Inputs.SetOrder(Order.DESC))
        assertListed(listOf("Verbs", "Adverbs"), Inputs.TitleChanged("verb"))
        assertListed(listOf("Nouns"), Inputs.TitleChanged(""), Inputs.TagAdded("grammar"))
    }

    @Test
    fun pagesWhileThereIsMore() = runBlocking {
        TestBackend.newUser()
        createDecks(*Array(51) { "Deck %02d".format(it) })
        vm.trySend(Inputs.Search)
        val first = withTimeout(10_000) { vm.observeStates().first { it.screenState == ScreenState.Success } }
        assertEquals(50 to true, first.decks.size to first.hasNext)
        vm.trySend(Inputs.LoadMore)
        val all = withTimeout(10_000) { vm.observeStates().first { it.decks.size > 50 && !it.hasNext } }
        assertEquals("Deck 50", all.decks.last().title)
    }

    @Test
    fun withoutATokenItSendsTheUserToLogin(): Unit = runBlocking {
        TestBackend.newUser()
        GraphQL.setToken("")
        vm.trySend(Inputs.Search)
        withTimeout(10_000) { router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.Login } }
    }
}
