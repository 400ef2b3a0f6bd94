/*
 * When called, sends a GoToDeckDetail input for the stored language, with true, to the view model,
 * dropping the send result.
 */
package se.misavex.app.ui.deckList

import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel

internal class GoToDetailAction(
    private val vm: DeckListViewModel,
    private val language: String
): () -> Unit {
    override fun invoke() {
        vm.trySend(DeckListContract.Inputs.GoToDeckDetail(language, true))
    }
}
