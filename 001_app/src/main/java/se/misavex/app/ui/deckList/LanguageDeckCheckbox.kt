/*
 * Shows a 20 dp checkbox for a language only while at least one deck is selected, checked when
 * selectedDecks contains that language.
 */
package se.misavex.app.ui.deckList

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel

@Composable
private fun LanguageDeckCheckbox(
    state: DeckListContract.State,
    language: String,
    vm: DeckListViewModel
) {
    if (state.selectedDecks.isNotEmpty()) {
        Checkbox(
            checked = state.selectedDecks.contains(language),
            onCheckedChange = ToggleSelectCheckedHandler(
                vm,
                language
            ),
            modifier = Modifier.size(20.dp)
        )
    }
}
