package se.misavex.app.ui.cardList

import androidx.compose.runtime.MutableState
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.shared.graphql.type.CardSortingField
import se.misavex.shared.graphql.type.Order

/**
 * The search icon searches at once, without waiting for the typing pause.
 */
internal fun onSearchIconClick(vm: CardListViewModel): () -> Unit = {
    vm.trySend(CardListContract.Inputs.Search)
}

internal fun sortingFieldChangeHandler(vm: CardListViewModel): (CardSortingField) -> Unit = {
    vm.trySend(CardListContract.Inputs.SetSortingField(it))
}

internal fun orderChangeHandler(vm: CardListViewModel): (Order) -> Unit = {
    vm.trySend(CardListContract.Inputs.SetOrder(it))
}

/**
 * The language field opens and closes its menu.
 */
internal fun languageDropdownExpandedChangeHandler(expanded: MutableState<Boolean>): (Boolean) -> Unit = {
    expanded.value = it
}
