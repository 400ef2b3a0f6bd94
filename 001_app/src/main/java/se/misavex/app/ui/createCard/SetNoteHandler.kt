/*
 * Editor callback: each text change sends SetCard with the captured card, its note replaced by the
 * input and every other field kept as captured.
 */
package se.misavex.app.ui.createCard

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

internal class SetNoteHandler(
    private val vm: CreateCardViewModel,
    private val card: NewCard
) : (String) -> Unit {
    override fun invoke(input: String) {
        vm.trySend(CreateCardContract.Inputs.SetCard(card.copy(note = input)))
    }
}
