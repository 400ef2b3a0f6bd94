/*
 * Fills the deck list's lazy column: a header item always comes first, then content picked by the
 * screen state in state.value. Error and Success both start with the language decks, while Loading
 * shows only placeholders.
 */
package se.misavex.app.ui.deckList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.util.ScreenState

private class DeckListLazyColumnBlock(
    private val vm: DeckListViewModel,
    private val state: State<DeckListContract.State>,
    private val onClick: (String) -> Unit,
    private val paddingValues: PaddingValues
): (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            DeckListHeader()
        }

        when (state.value.screenState) {
            is ScreenState.Error -> {
                // Language decks are added before the error page so they stay above it.
                languageDecks(lazyColumn, state.value, vm)
                lazyColumn.item {
                    // fillParentMaxSize sizes the error page to the list's viewport.
                    ErrorPage(modifier = Modifier.fillParentMaxSize())
                }
            }
            ScreenState.Loading -> {
                // Three fixed placeholder rows, with no footer, stand in while loading.
                lazyColumn.items(3) {
                    DeckItemLoading(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
            ScreenState.Success -> {
                languageDecks(lazyColumn, state.value, vm)
                // Elements to display
                lazyColumn.items(state.value.decks) { deck ->
                    DeckItem(deck, onClick, vm, state)
                }

                lazyColumn.item {
                    // paddingValues is applied first and the 16 dp horizontal padding is added on
                    // top, so a start inset of 8 dp gives 24 dp.
                    DeckListFooter(modifier = Modifier
                        .padding(paddingValues)
                        .padding(horizontal = 16.dp))
                }
            }
        }
    }
}
