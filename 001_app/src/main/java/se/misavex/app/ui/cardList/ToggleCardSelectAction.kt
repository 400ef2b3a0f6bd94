/*
 * Sends ToggleSelectCard with the id of the card captured at construction, so each row holds its
 * own handler.
 */
package se.misavex.app.ui.cardList

import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.model.CardItem

private class ToggleCardSelectAction(
    private val vm: CardListViewModel,
    private val card: CardItem
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CardListContract.Inputs.ToggleSelectCard(card.id))
    }
}
