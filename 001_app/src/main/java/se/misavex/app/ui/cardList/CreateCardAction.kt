/*
 * Wraps sending CreateCard to the view model as a plain () -> Unit, so callers get a click handler
 * without building the input themselves.
 */
package se.misavex.app.ui.cardList

import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

private class CreateCardAction(
    private val vm: CardListViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CardListContract.Inputs.CreateCard)
    }
}

/**
 * Opens Create card with no deck.
 */
internal fun createCardHandler(vm: CardListViewModel): () -> Unit = CreateCardAction(vm)
