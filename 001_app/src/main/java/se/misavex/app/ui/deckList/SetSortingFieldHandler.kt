/*
 * Forwards each chosen DeckSortingField to the view model as a SetSortingField input, one send per
 * call, ignoring whether trySend succeeded.
 */
package se.misavex.app.ui.deckList

import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.shared.graphql.type.DeckSortingField

private class SetSortingFieldHandler(private val vm: DeckListViewModel):
    (DeckSortingField) -> Unit {
    override fun invoke(field: DeckSortingField) {
        vm.trySend(DeckListContract.Inputs.SetSortingField(field)
        )
    }

}
