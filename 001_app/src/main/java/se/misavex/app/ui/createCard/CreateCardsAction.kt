/*
 * Sends the CreateCards input to the view model when invoked, as a click callback.
 */
package se.misavex.app.ui.createCard

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel

internal class CreateCardsAction(
    private val vm: CreateCardViewModel
) : () -> Unit {
    override fun invoke() {
        vm.trySend(CreateCardContract.Inputs.CreateCards)
    }
}
