/*
 * Tests of the create-card view model. The first builds a batch of cards, autocompletes one from
 * an existing card and saves the batch into a deck. The second shows that a blank translation
 * refuses the whole batch. The view model gets the deck's id and title. Notifications go to an
 * unlimited channel that the test reads with a timeout, and the deck's contents are checked
 * through the backend.
 */
package se.misavex.app.cards

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.createCard.CreateCardEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.createCard.CreateCardContract.Inputs
import se.misavex.feature.createCard.CreateCardContract.Notifications
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard
import se.misavex.value.Language

class CreateCardTest {
    @Test
    fun createsTwoCardsIntoADeckOneOfThemAutocompleted() = viewModelTest { scope ->
        TestBackend.newUser()
        // An existing card for "perro" whose fields autocomplete is expected to copy.
        createCards(NewCard(0, word = "perro", translation = "dog", language = Language.SPANISH, ipa = "ˈpero", gender = "m"))
        val deckId = createDeck("Spanish")
        val notifications = Channel<Notifications>(Channel.UNLIMITED)
        val vm = CreateCardViewModel(scope, deckId, "Spanish", CreateCardEventHandler(RouterViewModel(scope, "desktop")) {
            notifications.trySend(it)
        })

        vm.trySend(Inputs.SetCard(NewCard(0, word = "perro")))
        // Index 0 is the first and only card in the batch.
        vm.trySend(Inputs.AutocompleteCard(0))
        // A non-empty ipa signals that autocomplete arrived; the whole card must then equal the
        // existing one.
        val filled = vm.observeStates().await { it.cards[0].ipa.isNotEmpty() }.cards[0]
        assertEquals(NewCard(0, word = "perro", translation = "dog", language = Language.SPANISH, ipa = "ˈpero", gender = "m"), filled)

        vm.trySend(Inputs.AddCard)
        val added = vm.observeStates().await { it.cards.size == 2 }.cards[1]
        // The new row starts with Spanish, the language of the card already in the batch.
        assertEquals(Language.SPANISH, added.language)
        vm.trySend(Inputs.SetCard(added.copy(word = "gato", translation = "cat")))
        vm.trySend(Inputs.CreateCards)

        // A successful save is reported as CardsAddedToDeck.
        assertEquals(Notifications.CardsAddedToDeck, withTimeout(10_000) { notifications.receive() })
        assertEquals(setOf("perro", "gato"), deckWords(deckId).toSet())
        // After saving, the batch resets to a single card with an empty word.
        assertEquals(listOf(""), vm.observeStates().await { it.cards.size == 1 }.cards.map { it.word })
    }

    @Test
    fun aBlankTranslationKeepsTheWholeBatchBack() = viewModelTest { scope ->
        TestBackend.newUser()
        val deckId = createDeck("Empty")
        val notifications = Channel<Notifications>(Channel.UNLIMITED)
        val vm = CreateCardViewModel(scope, deckId, "Empty", CreateCardEventHandler(RouterViewModel(scope, "desktop")) {
            notifications.trySend(it)
        })
        vm.trySend(Inputs.SetCard(NewCard(0, word = "uno", translation = "one")))
        // The added second card is left with an empty word and translation.
        vm.trySend(Inputs.AddCard)
        vm.observeStates().await { it.cards.size == 2 }
        vm.trySend(Inputs.CreateCards)

        // One blank card stops the whole batch: nothing reaches the deck and both cards stay in
        // the form.
        assertEquals(Notifications.MustNotBeBlank, withTimeout(10_000) { notifications.receive() })
        assertEquals(emptyList<String>(), deckWords(deckId))
        assertEquals(2, vm.observeStates().value.cards.size)
    }
}
