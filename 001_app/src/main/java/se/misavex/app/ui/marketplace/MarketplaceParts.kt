/*
 * Collects the small pieces of the marketplace screen: functions that build its callbacks, icons
 * and list rows. Each callback closes over the view model and turns one UI event into a
 * MarketplaceContract input sent with trySend, so none of them changes state directly. lazyItems
 * fills a LazyListScope from the state's decks and screenState.
 */
package se.misavex.app.ui.marketplace

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.misavex.app.components.widgets.DeckItem
import se.misavex.appResources.Res
import se.misavex.feature.marketplace.MarketplaceContract
import se.misavex.feature.marketplace.MarketplaceViewModel
import se.misavex.shared.graphql.type.DeckSortingField
import se.misavex.shared.graphql.type.Order
import se.misavex.util.ScreenState

/**
 * Every change to the search field goes out as TitleChanged with the full text.
 */
internal fun onTitleChange(vm: MarketplaceViewModel): (String) -> Unit =
    { vm.trySend(MarketplaceContract.Inputs.TitleChanged(it)) }

/** Clears the title; shown only while there is one. */
internal fun titleTrailing(state: MarketplaceContract.State, vm: MarketplaceViewModel): @Composable () -> Unit = {
    if (state.title.isNotEmpty()) {
        // Clearing is a TitleChanged with an empty string, the same input that typing sends.
        IconButton(onClick = { vm.trySend(MarketplaceContract.Inputs.TitleChanged("")) }) {
            Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear")
        }
    }
}

@Composable
internal fun filterIcon() = Icon(imageVector = Icons.Default.FilterAlt, contentDescription = "Filter")

/** The search button's action. */
internal fun searchClick(vm: MarketplaceViewModel): () -> Unit = { vm.trySend(MarketplaceContract.Inputs.Search) }

@Composable
internal fun searchIcon() = Icon(imageVector = Icons.Default.Search, contentDescription = "Search")

/** Unselects every chosen deck. */
internal fun clearDecks(vm: MarketplaceViewModel): () -> Unit = {
    vm.observeStates().value.selectedDecks.forEach { vm.trySend(MarketplaceContract.Inputs.ToggleSelectDeck(it)) }
}

@Composable
internal fun clearIcon() = Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear selection")

@Composable
internal fun studyIcon() = Icon(imageVector = Icons.Default.PlayArrow, contentDescription = Res.string.study)

/**
 * The found decks (a tap opens one, the checkbox or a secondary click chooses it), a progress or
 * error line, and the scaffold's bottom padding.
 */
internal fun LazyListScope.lazyItems(state: MarketplaceContract.State, vm: MarketplaceViewModel, padding: PaddingValues) {
    // No key is given, so rows are tracked by their position in state.decks.
    items(state.decks) { deck ->
        DeckItem(
            deck = deck,
            onClick = { vm.trySend(MarketplaceContract.Inputs.GoToDeckDetail(deck.id)) },
            onAltClick = { vm.trySend(MarketplaceContract.Inputs.ToggleSelectDeck(deck.id)) },
        ) {
            // The box shows membership in selectedDecks and ignores its new value. Both the box
            // and the secondary click send the same ToggleSelectDeck.
            Checkbox(
                checked = deck.id in state.selectedDecks,
                onCheckedChange = { vm.trySend(MarketplaceContract.Inputs.ToggleSelectDeck(deck.id)) },
            )
        }
    }
    // The status line goes after any decks already listed. Loading adds a spinner and an error
    // adds an error line. Success adds a no-results line only when the list is empty, and nothing
    // when there are decks.
    when (state.screenState) {
        ScreenState.Loading -> item { CircularProgressIndicator() }
        is ScreenState.Error -> item { Text(Res.string.something_went_wrong) }
        ScreenState.Success -> if (state.decks.isEmpty()) item { Text(Res.string.no_decks_found) }
    }
    // The last item is a spacer as tall as the scaffold's bottom padding, so the final row can
    // scroll clear of whatever sits at the bottom.
    item { Spacer(Modifier.height(padding.calculateBottomPadding())) }
}

/**
 * Sort field and order are sent as separate inputs, one for each picker.
 */
internal fun sortChange(vm: MarketplaceViewModel): (DeckSortingField) -> Unit =
    { vm.trySend(MarketplaceContract.Inputs.SetSortingField(it)) }

internal fun orderChange(vm: MarketplaceViewModel): (Order) -> Unit = { vm.trySend(MarketplaceContract.Inputs.SetOrder(it)) }

/** The filter sheet's "add tag". */
internal fun addTag(vm: MarketplaceViewModel): (String) -> Unit = { vm.trySend(MarketplaceContract.Inputs.TagAdded(it)) }

/** The filter sheet's "remove tag". */
internal fun removeTag(vm: MarketplaceViewModel): (String) -> Unit = { vm.trySend(MarketplaceContract.Inputs.TagRemoved(it)) }
