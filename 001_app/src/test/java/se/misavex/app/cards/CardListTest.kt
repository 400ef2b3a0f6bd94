package se.misavex.app.cards

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.runDesktopComposeUiTest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.cardList.CardListContent
import se.misavex.app.ui.cardList.CardListEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.feature.cardList.CardListContract.Inputs
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.model.NewCard
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState
import se.misavex.value.Language

/**
 * Tests of the card list view model and its content composable. The view model tests cover search
 * with an order and a language filter, adding selected cards to a deck, paging past the first 100
 * cards, and toggling selections. The UI tests check the create button and the filter sheet. Each
 * test runs in viewModelTest with a fresh user, so the backend holds only the cards that test
 * creates. States are awaited on the flow with a predicate, and outcomes are read back through the
 * backend or the router.
 */
class CardListTest {
    @Test
    fun searchesTheCardsAndAddsTheSelectedOnesToADeck() = viewModelTest { scope ->
        TestBackend.newUser()
        // Two of the three cards translate to "cat", one German and one Spanish; "hund" should
        // never match the search.
        createCards(
            NewCard(0, word = "hund", translation = "dog", language = Language.GERMAN),
            NewCard(0, word = "katze", translation = "cat", language = Language.GERMAN),
            NewCard(0, word = "gato", translation = "cat", language = Language.SPANISH),
        )
        val deckId = createDeck("Cats")
        val router = RouterViewModel(scope, "desktop")
        val vm = CardListViewModel(scope, CardListEventHandler(router) {})

        vm.trySend(Inputs.SetSearchInput("cat"))
        // With DESC, katze is expected before gato: reversed word order, not creation order, since
        // gato was created last.
        vm.trySend(Inputs.SetOrder(Order.DESC))
        vm.trySend(Inputs.Search)
        // The non-empty condition keeps a Success state that has no results from passing.
        val found = vm.observeStates().await { it.screenState == ScreenState.Success && it.cards.isNotEmpty() }
        assertEquals(listOf("katze", "gato"), found.cards.map { it.word })

        vm.trySend(Inputs.SetLanguage("SPANISH"))
        vm.trySend(Inputs.Search)
        // A size of 1 marks the filtered search as done, because the previous result held two
        // cards.
        val spanish = vm.observeStates().await { it.screenState == ScreenState.Success && it.cards.size == 1 }
        assertEquals("gato", spanish.cards.single().word)

        // A blank language (any language) lifts the filter again.
        vm.trySend(Inputs.SetLanguage(""))
        // The text filter still applies, so the two "cat" cards come back and the dog card does
        // not.
        vm.trySend(Inputs.Search)
        vm.observeStates().await { it.screenState == ScreenState.Success && it.cards.size == 2 }

        // The id of gato, taken from the filtered result.
        vm.trySend(Inputs.ToggleSelectCard(spanish.cards.single().id))
        vm.trySend(Inputs.AddCardsToDeck(deckId))
        // Adding to a deck leads the router to the deck's detail; the deck is read only after
        // that.
        router.observeStates().await { it.currentDestinationOrNull?.route == AppScreen.DeckDetail }
        assertEquals(listOf("gato"), deckWords(deckId))
    }

    @Test
    fun loadsTheNextPageAfterTheLastCard() = viewModelTest { scope ->
        TestBackend.newUser()
        // Zero-padded to three digits so that word order matches creation order, from word000 to
        // word104.
        createCards(*Array(105) { NewCard(0, word = "word%03d".format(it), translation = "t$it") })
        val vm = CardListViewModel(scope, CardListEventHandler(RouterViewModel(scope, "desktop")) {})

        vm.trySend(Inputs.Search)
        // With 105 cards, the first page holds 100 and hasNext is true.
        assertEquals(100, vm.observeStates().await { it.hasNext }.cards.size)

        vm.trySend(Inputs.LoadMore)
        val all = vm.observeStates().await { it.cards.size > 100 }
        // The second page appends the remaining 5 in order after the first 100, with nothing
        // repeated or lost.
        assertEquals((0 until 105).map { "word%03d".format(it) }, all.cards.map { it.word })
        // Once no cards remain, hasNext turns false.
        assertFalse(vm.observeStates().await { !it.hasNext }.hasNext)
    }

    @Test
    fun selectAllSelectsTheListedCardsAndThenClearsThem() = viewModelTest { scope ->
        TestBackend.newUser()
        val ids = createCards(NewCard(0, word = "a", translation = "a"), NewCard(0, word = "b", translation = "b"))
        val vm = CardListViewModel(scope, CardListEventHandler(RouterViewModel(scope, "desktop")) {})
        vm.trySend(Inputs.Search)
        vm.observeStates().await { it.screenState == ScreenState.Success }

        // One card picked, then all: a second toggle of the first leaves only the other one.
        vm.trySend(Inputs.ToggleSelectCard(ids[0]))
        vm.trySend(Inputs.ToggleSelectAll)
        // Only ids[0] had been picked, so ids[1] appearing shows that select-all took effect.
        vm.observeStates().await { ids[1] in it.selectedCards }
        vm.trySend(Inputs.ToggleSelectCard(ids[0]))
        // Waiting for fewer than 2 catches the toggle-off; removing ids[0] leaves only ids[1].
        assertEquals(listOf(ids[1]), vm.observeStates().await { it.selectedCards.size < 2 }.selectedCards)

        // Starting from one of the two cards selected, two select-all toggles in a row must end
        // with nothing selected.
        vm.trySend(Inputs.ToggleSelectAll)
        vm.trySend(Inputs.ToggleSelectAll)
        vm.observeStates().await { it.selectedCards.isEmpty() }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theCreateButtonOpensCreateCardWithNoDeck() = viewModelTest { scope ->
        TestBackend.newUser()
        val router = RouterViewModel(scope, "desktop")
        runComposeUiTest {
            // The real composable is driven through the router; the create button is found by its
            // content description.
            setContent { CardListContent(router) }
            onNodeWithContentDescription(Res.string.create_card).performClick()
            waitUntil(timeoutMillis = 10_000) { router.observeStates().value.currentDestinationOrNull?.route == AppScreen.CreateCard }
            // The destination carries no id query, so no deck is preset for the new card.
            assertEquals(null, router.observeStates().value.currentDestinationOrNull?.optionalStringQuery("id"))
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theFilterSheetScrollsToItsLanguageMenu() = viewModelTest { scope ->
        TestBackend.newUser()
        val router = RouterViewModel(scope, "desktop")
        // A low window, so that the sheet's controls do not all fit.
        runDesktopComposeUiTest(width = 1024, height = 120) {
            // Real content in a window too low for the filter sheet's controls.
            setContent { CardListContent(router) }
            // The filter button is the first button beside the search button.
            onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription(Res.string.search)) and !hasSetTextAction())[0].performClick()
            // Matched by its visible text and its click action; performScrollTo must bring the
            // menu into view before it can be displayed.
            onNode(hasText("Language") and hasClickAction()).performScrollTo().assertIsDisplayed()
        }
    }
}
