/*
 * Click callback that asks the view model to remove one card, using the id of the card captured at
 * construction.
 */
package se.misavex.app.ui.createCard

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

internal class RemoveCardAction(
    private val vm: CreateCardViewModel,
    private val card: NewCard
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CreateCardContract.Inputs.RemoveCard(card.id))
    }
}
