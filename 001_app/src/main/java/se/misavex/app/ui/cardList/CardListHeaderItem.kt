/*
 * Draws the card list header. While at least one card is selected, it also shows a select-all
 * checkbox whose taps send ToggleSelectAll to the view model.
 */
package se.misavex.app.ui.cardList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.CardHeader
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

@Composable
internal fun LazyItemScope.CardListHeaderItem(
    state: State<CardListContract.State>,
    vm: CardListViewModel
) {
    CardHeader {
        if (state.value.selectedCards.isNotEmpty()) {
            // This is true only when every id in cards is also in selectedCards. For example,
            // cards 1, 2 and 3 with {1, 3} selected gives false, and extra selected ids have no
            // effect.
            val allChecked =
                state.value.selectedCards.containsAll(state.value.cards.map { it.id })
            Checkbox(
                checked = allChecked,
                onCheckedChange = { vm.trySend(CardListContract.Inputs.ToggleSelectAll) },
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
