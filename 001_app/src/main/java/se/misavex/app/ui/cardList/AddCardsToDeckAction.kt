package se.misavex.app.ui.cardList

import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

private class AddCardsToDeckAction(private val vm: CardListViewModel) : Function1<String, Unit> {
    /**
     * Forwards the chosen deck id unchanged as an AddCardsToDeck input.
     */
    override fun invoke(deckId: String) {
        vm.trySend(CardListContract.Inputs.AddCardsToDeck(deckId))
    }

}

/**
 * The deck sheet's choice: the selected cards go to the chosen deck.
 */
internal fun deckSelectHandler(vm: CardListViewModel): (String) -> Unit = AddCardsToDeckAction(vm)
