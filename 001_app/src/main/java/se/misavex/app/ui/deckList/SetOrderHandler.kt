/*
 * Forwards each chosen sort Order to the view model as a SetOrder input, without checking the
 * trySend result.
 */
package se.misavex.app.ui.deckList

import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.shared.graphql.type.Order

private class SetOrderHandler(private val vm: DeckListViewModel): (Order) -> Unit {
    override fun invoke(order: Order) {
        vm.trySend(DeckListContract.Inputs.SetOrder(order))
    }

}
