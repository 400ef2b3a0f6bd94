/*
 * Tests marketplace search across users. One user creates decks with deck, then a second user is
 * made, so searches look at another user's decks. Each test body runs inside marketplace, which
 * builds a fresh scope, router and view model, caps the whole block at 10 s and cancels the scope
 * in finally even when an assertion throws. As the expected results show, a title of the form
 * "user:<name>;<text>" limits the search to that user's decks and then to titles matching the
 * text.
 */
package se.misavex.app.marketplace

import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.marketplace.MarketplaceEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.marketplace.MarketplaceContract
import se.misavex.feature.marketplace.MarketplaceContract.Inputs
import se.misavex.feature.marketplace.MarketplaceViewModel
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AddTagToDeckMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.UpdateDeckMutation
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState
import org.junit.jupiter.api.Assertions.assertEquals

class MarketplaceTest {
    /** Creates a deck of the logged-in user, makes it public unless told otherwise and tags it. */
    private suspend fun deck(title: String, vararg tags: String, public: Boolean = true): String {
        val id = GraphQL.execute(CreateDeckMutation(title)).createDeck.onDeck!!.id
        // Decks left private stay out of other users' searches, as the first test expects "Secret"
        // not to be found.
        if (public) GraphQL.execute(UpdateDeckMutation(id, public = Optional.present(true)))
        if (tags.isNotEmpty()) GraphQL.execute(AddTagToDeckMutation(id, tags.toList()))
        return id
    }

    private fun marketplace(title: String?, block: suspend (MarketplaceViewModel, RouterViewModel) -> Unit) = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        try {
            val router = RouterViewModel(scope, "desktop")
            withTimeout(10_000) { block(MarketplaceViewModel(scope, title, null, MarketplaceEventHandler(router)), router) }
        } finally {
            scope.cancel()
        }
    }

    /** Sends the inputs, then Search, and checks the titles found (waiting up to 5 s for them). */
    private suspend fun MarketplaceViewModel.search(expected: List<String>, vararg inputs: Inputs) {
        (inputs.toList() + Inputs.Search).forEach(::trySend)
        // The timeout is swallowed so that the assertion below reports the titles actually listed.
        // Each wait also counts against the 10 s cap set in marketplace.
        withTimeoutOrNull(5_000) { observeStates().first { it.screenState == ScreenState.Success && it.decks.map { d -> d.title } == expected } }
        assertEquals(expected, observeStates().value.decks.map { it.title })
    }

    @Test
    fun anotherUsersPublicDecksAreFoundChosenAndStudied() {
        val owner = runBlocking { TestBackend.newUser() }
        val verbs = runBlocking { deck("Swedish verbs"); deck("Swedish nouns"); deck("Secret", public = false) }
        runBlocking { TestBackend.newUser() }
        // Only the owner's two public decks are found, in ascending title order, so last() below
        // is "Swedish verbs".
        marketplace("user:$owner;") { vm, router ->
            vm.search(listOf("Swedish nouns", "Swedish verbs"))
            val id = vm.observeStates().value.decks.last().id
            vm.trySend(Inputs.ToggleSelectDeck(id))
            vm.trySend(Inputs.StudySelectedDecks)
            router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.Study }
            // Studying the selection records only that deck, with no languages.
            assertEquals(setOf(id), StudyRepo.deckIds)
            assertEquals(emptySet<Any>(), StudyRepo.languages)
        }
    }

    @Test
    fun titleUserTagsAndOrderFilterTheSearch() {
        val owner = runBlocking { TestBackend.newUser() }
        runBlocking { deck("$owner verbs", "grammar"); deck("$owner nouns"); deck("$owner words", "grammar", "easy") }
        runBlocking { TestBackend.newUser() }
        marketplace(null) { vm, _ ->
            vm.search(listOf("$owner verbs"), Inputs.TitleChanged("$owner verbs"))
            // A user prefix that names another user finds nothing, even though the text after it
            // matches.
            vm.search(emptyList<String>(), Inputs.TitleChanged("user:someone-else;$owner"))
            vm.search(listOf("$owner nouns"), Inputs.TitleChanged("user:$owner;nouns"))
            vm.search(listOf("$owner words", "$owner verbs"), Inputs.TitleChanged("user:$owner"), Inputs.TagAdded("grammar"), Inputs.SetOrder(Order.DESC))
            // The grammar tag from the previous search is kept, and only "words" carries both
            // tags, so a deck must have every tag added.
            vm.search(listOf("$owner words"), Inputs.TagAdded("easy"))
            // Removing both tags and going back to ascending order lists all three of the owner's
            // decks by title.
            vm.search(listOf("$owner nouns", "$owner verbs", "$owner words"), Inputs.TagRemoved("grammar"), Inputs.TagRemoved("easy"), Inputs.SetOrder(Order.ASC))
        }
    }

    @Test
    fun loadMoreAppendsTheNextPageOfTheSameSearch() {
        val owner = runBlocking { TestBackend.newUser() }
        runBlocking { repeat(51) { deck("Deck %02d".format(it)) } }
        // The viewer's own deck must not appear, since every search here is limited to the owner.
        runBlocking { TestBackend.newUser(); deck("Deck of the viewer") }
        marketplace("user:$owner") { vm, _ ->
            vm.search((0..49).map { "Deck %02d".format(it) })
            assertEquals(true, vm.observeStates().value.hasNext)
            vm.trySend(Inputs.LoadMore)
            val state: MarketplaceContract.State = vm.observeStates().first { it.decks.size > 50 && !it.hasNext }
            assertEquals((0..50).map { "Deck %02d".format(it) }, state.decks.map { it.title })

            // A search sent while a page is loading keeps its result: that page does not land over it.
            vm.search(listOf("Deck 07"), Inputs.LoadMore, Inputs.TitleChanged("user:$owner;Deck 07"))
            // This pause gives that page time to arrive, and the list must still hold only Deck
            // 07.
            delay(1_000)
            assertEquals(listOf("Deck 07"), vm.observeStates().value.decks.map { it.title })
        }
    }
}
