/*
 * Sends each removed tag to the view model as a TagRemoved input, without trimming or validating
 * it.
 */
package se.misavex.app.ui.deckList

import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel

private class TagRemovedHandler(private val vm: DeckListViewModel): (String) -> Unit {
    override fun invoke(tag: String) {
        vm.trySend(DeckListContract.Inputs.TagRemoved(tag))
    }

}
