/*
 * Shows a clear button only while the search input is non-empty. Tapping it sends an empty
 * SetSearchInput, and once state returns with an empty searchInput the button disappears.
 */
package se.misavex.app.ui.cardList

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

@Composable
internal fun SearchClearButton(
    state: State<CardListContract.State>,
    vm: CardListViewModel
) {
    if (state.value.searchInput.isNotEmpty()) {
        IconButton(onClick = {
            vm.trySend(CardListContract.Inputs.SetSearchInput(""))
        }) {
            ClearSearchIcon()
        }
    }
}

@Composable
private fun ClearSearchIcon() {
    Icon(Icons.Default.Clear, contentDescription = null)
}
