package se.misavex.app.ui.deckList

import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel

internal class ToggleSelectCheckedHandler(
    private val vm: DeckListViewModel,
    private val id: String
): (Boolean) -> Unit {
    /**
     * The checked value is ignored, so every call toggles the id and the box follows
     * selectedDecks alone.
     */
    override fun invoke(checked: Boolean) {
        vm.trySend(DeckListContract.Inputs.ToggleSelectDeck(id))
    }
}
