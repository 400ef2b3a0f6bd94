/*
 * Turns each text change from the search field into a SetSearchInput input for the view model,
 * passing the text on unchanged, including empty strings.
 */
package se.misavex.app.ui.cardList

import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

private class SearchInputChange(
    private val vm: CardListViewModel,
) : (String) -> Unit {
    override fun invoke(input: String) {
        vm.trySend(CardListContract.Inputs.SetSearchInput(input))
    }
}

/**
 * The search field's onValueChange.
 */
internal fun searchInputChangeHandler(vm: CardListViewModel): (String) -> Unit = SearchInputChange(vm)
