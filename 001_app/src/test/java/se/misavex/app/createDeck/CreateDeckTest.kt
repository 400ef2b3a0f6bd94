/*
 * Tests of the create-deck view model: a titled deck is created and opened, and a blank title is
 * refused without anything being created. The scope, router, channel and view model are fields.
 * JUnit Jupiter makes a new instance for each test method, so these fields are never shared
 * between tests, and stop cancels the scope afterwards.
 */
package se.misavex.app.createDeck

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.createDeck.CreateDeckEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.createDeck.CreateDeckContract.Inputs
import se.misavex.feature.createDeck.CreateDeckContract.Notifications
import se.misavex.feature.createDeck.CreateDeckViewModel
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.UserDecksQuery

class CreateDeckTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val router = RouterViewModel(scope, "desktop")
    private val notifications = Channel<Notifications>(Channel.UNLIMITED)
    private val vm = CreateDeckViewModel(scope, CreateDeckEventHandler(router) { notifications.trySend(it) })

    @AfterEach
    fun stop() = scope.cancel()

    @Test
    fun createsADeckAndOpensIt() = runBlocking {
        TestBackend.newUser()
        vm.trySend(Inputs.SetTitle("Verbs"))
        vm.trySend(Inputs.CreateDeck)
        // The router reaching DeckDetail marks that the deck was created and opened.
        val top = withTimeout(10_000) {
            router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.DeckDetail }
        }.currentDestinationOrNull!!
        val decks = GraphQL.execute(UserDecksQuery()).getUser.onUser!!.userDecks.onDeckList!!.list
        assertEquals(listOf("Verbs"), decks.map { it.title })
        // The opened destination's id query must be the new deck's id.
        assertEquals(decks.single().id, top.optionalStringQuery("id"))
    }

    @Test
    fun aBlankTitleIsToldAndNothingIsCreated() = runBlocking {
        TestBackend.newUser()
        // Before any typing (isError still false) and after typing blanks.
        for (input in listOf(Inputs.CreateDeck, Inputs.SetTitle("  "), Inputs.CreateDeck)) vm.trySend(input)
        // One MustNotBeBlank is expected for each of the two CreateDeck inputs.
        repeat(2) { assertEquals(Notifications.MustNotBeBlank, withTimeout(10_000) { notifications.receive() }) }
        // No decks at all shows that neither attempt reached the backend.
        assertEquals(0, GraphQL.execute(UserDecksQuery()).getUser.onUser!!.userDecks.onDeckList!!.list.size)
    }
}
