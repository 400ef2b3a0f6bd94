/*
 * Tests of the card detail view model on a real backend: editing and saving with the card's stats,
 * autocomplete from another card with the same word, and deleting. open puts the card's detail on
 * a fresh router before building the view model and sending Initialize. A finished save or delete
 * is then seen as the router going back to the deck list. States are awaited with a predicate, and
 * saved results are read back through GraphQL queries.
 */
package se.misavex.app.cards

import com.copperleaf.ballast.navigation.routing.RouterContract
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import se.misavex.app.ui.cardDetail.CardDetailEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.cardDetail.CardDetailContract.Inputs
import se.misavex.feature.cardDetail.CardDetailViewModel
import se.misavex.model.NewCard
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AnswerMutation
import se.misavex.shared.graphql.CardQuery
import se.misavex.util.ScreenState
import se.misavex.value.Language
import kotlinx.coroutines.CoroutineScope

class CardDetailTest {
    /** The router at the card's detail, one step above the deck list, and the card's view model. */
    private fun open(scope: CoroutineScope, id: String): Pair<RouterViewModel, CardDetailViewModel> {
        val router = RouterViewModel(scope, "desktop")
        router.trySend(RouterContract.Inputs.GoToDestination(AppScreen.CardDetail.directions().queryParameter("id", id).build()))
        val vm = CardDetailViewModel(scope, id, CardDetailEventHandler(router) {})
        // Initialize loads the card; every test waits for screenState Success before it sends
        // edits.
        vm.trySend(Inputs.Initialize)
        return router to vm
    }

    @Test
    fun editsAndKeepsTheCardAndShowsItsStats() = viewModelTest { scope ->
        newUserWithId()
        // Destructuring takes the first and only id from the list that createCards returns.
        val (id) = createCards(NewCard(0, word = "casa", translation = "house", language = Language.SPANISH))
        // One answer is recorded beforehand, so LoadStats later must report an attempt count of 1
        // and a non-null last attempt.
        GraphQL.execute(AnswerMutation(id, true))
        val (router, vm) = open(scope, id)
        // userOwned is expected true because newUserWithId stored this user's id in Settings.
        assertTrue(vm.observeStates().await { it.screenState == ScreenState.Success }.userOwned)

        vm.trySend(Inputs.SetNotes("la casa"))
        vm.trySend(Inputs.SetLanguage(Language.PORTUGUESE))
        // Sent after both edits, so the saved card should carry the new notes and the new
        // language.
        vm.trySend(Inputs.SaveCard)
        router.observeStates().await { it.currentDestinationOrNull?.route == AppScreen.DeckList }
        val saved = GraphQL.execute(CardQuery(id)).getCard.onCard!!.cardDetail
        // The backend returns the language as a lowercase string, so Language.PORTUGUESE is
        // checked as "portuguese".
        assertEquals("la casa" to "portuguese", saved.notes to saved.language)

        vm.trySend(Inputs.LoadStats)
        val stats = vm.observeStates().await { it.statsLoading == ScreenState.Success }
        assertEquals(1, stats.attemptCount)
        assertNotNull(stats.lastAttempt)
    }

    @Test
    fun autocompleteFillsOnlyTheBlankFields() = viewModelTest { scope ->
        newUserWithId()
        // The user's own card has type "mine" and no ipa or language; the second card with the
        // same word has all three filled in.
        val (id) = createCards(NewCard(0, word = "mesa", translation = "table", type = "mine"))
        createCards(NewCard(0, word = "mesa", translation = "table", type = "noun", ipa = "ˈmesa", language = Language.SPANISH))
        val (_, vm) = open(scope, id)
        vm.observeStates().await { it.screenState == ScreenState.Success }

        vm.trySend(Inputs.AutoComplete)
        // ipa turning non-null is the sign that autocomplete has finished.
        val card = vm.observeStates().await { it.card?.ipa != null }.card!!
        // ipa and language are copied from the other card, but type stays "mine" because it was
        // not blank.
        assertEquals(listOf("ˈmesa", "mine", "SPANISH"), listOf(card.ipa, card.type, card.language.name))
    }

    @Test
    fun deletesTheCard() = viewModelTest { scope ->
        newUserWithId()
        val (id) = createCards(NewCard(0, word = "silla", translation = "chair"))
        val (router, vm) = open(scope, id)
        vm.observeStates().await { it.screenState == ScreenState.Success }

        vm.trySend(Inputs.DeleteCard)
        router.observeStates().await { it.currentDestinationOrNull?.route == AppScreen.DeckList }
        // After the delete, the query finds no card with that id.
        assertNull(GraphQL.execute(CardQuery(id)).getCard.onCard)
    }
}
