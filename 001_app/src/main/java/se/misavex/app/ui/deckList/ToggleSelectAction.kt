/*
 * When called, sends one ToggleSelectDeck input for the stored id to the view model, keeping no
 * selection state itself.
 */
package se.misavex.app.ui.deckList

import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel

private class ToggleSelectAction(private val vm: DeckListViewModel, private val id: String):
    () -> Unit {
    override fun invoke() {
        vm.trySend(DeckListContract.Inputs.ToggleSelectDeck(id))
    }
}
