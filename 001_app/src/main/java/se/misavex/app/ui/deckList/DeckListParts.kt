package se.misavex.app.ui.deckList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import se.misavex.appResources.Res
import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.model.DeckItem as DeckItemModel

// The pieces DeckListLazyColumnBlock lays out: a header, an error page, loading placeholders, the
// deck rows with their selection checkbox, and a footer.

@Composable
internal fun DeckListHeader() =
    Text(Res.string.deck.format(2), modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)

@Composable
internal fun ErrorPage(modifier: Modifier = Modifier) =
    Box(modifier, contentAlignment = Alignment.Center) { Text(Res.string.something_went_wrong) }

/** A plain block the size of a deck row, shown while the decks load. */
@Composable
internal fun DeckItemLoading(modifier: Modifier = Modifier) =
    Box(
        modifier.fillMaxWidth(0.9f).height(64.dp).clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.surfaceVariant)
    )

@Composable
internal fun DeckListFooter(modifier: Modifier = Modifier) = Spacer(modifier.height(16.dp))

/** A deck row: a click hands its id to onClick, the secondary click and the checkbox select it. */
@Composable
internal fun DeckItem(
    deck: DeckItemModel,
    onClick: (String) -> Unit,
    vm: DeckListViewModel,
    state: State<DeckListContract.State>,
) = se.misavex.app.components.widgets.DeckItem(
    deck = deck,
    onClick = { onClick(deck.id) },
    onAltClick = { vm.trySend(DeckListContract.Inputs.ToggleSelectDeck(deck.id)) },
) {
    Checkbox(
        checked = state.value.selectedDecks.contains(deck.id),
        onCheckedChange = ToggleSelectCheckedHandler(vm, deck.id),
    )
}

/** The language rows of DeckListContent, for a caller that holds the list scope as a value. */
internal fun languageDecks(lazyColumn: LazyListScope, state: DeckListContract.State, vm: DeckListViewModel) =
    lazyColumn.languageDecks(state, vm)
