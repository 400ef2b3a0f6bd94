/*
 * Shows a searchable marketplace list of decks, backed by a MarketplaceViewModel that is created
 * here and driven by sending it inputs. The view model's state flow is collected into Compose
 * state, and that state feeds the search row, the deck list and a filter bottom sheet. Whenever
 * the title, sorting field, order or tags change, a new Search is sent after a short pause.
 * LoadMore is sent when the list is scrolled near its end and the state says more pages exist.
 */
package se.misavex.app.ui.marketplace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import se.misavex.app.components.sections.DeckFilterSection
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.theme.LIST_GAP
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.marketplace.MarketplaceContract
import se.misavex.feature.marketplace.MarketplaceViewModel
import se.misavex.util.ScreenState

@Composable
fun MarketplaceContent(
    router : RouterViewModel,
    title: String?,
    tags: List<String>?,
) {
    val scope = rememberCoroutineScope()

    // Keyed only on scope, so later changes to the title or tags parameters do not rebuild the
    // view model; they are read only when it is created.
    var vm = remember(scope) {
        MarketplaceViewModel(
            scope, title, tags, MarketplaceEventHandler(router)
        )
    }
    val state by vm.observeStates().collectAsState()
    val listState = rememberLazyListState()
    var showSheet by remember { mutableStateOf(false) }
    // Skipping the partial state makes the filter sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Created outside the showSheet block, so this scroll state lives longer than any single
    // showing of the sheet.
    val scrollState = rememberScrollState()

    // Should we paginate?
    // Load more once the last visible item is close to the end of the list
    val shouldPaginate = remember {
        // Because state and listState are snapshot state, this value recomputes on scroll or on
        // new state. Example: with 20 items the threshold is 14, so a last visible index of 14
        // gives true. With nothing visible the -9 fallback stays below the threshold even when the
        // list is empty (0 - 6 = -6), so an empty list never paginates.
        derivedStateOf {
            if (
                state.screenState == ScreenState.Success && state.hasNext
            ) {
                val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                val lastIndex = lastItem?.index ?: -9
                lastIndex >= (listState.layoutInfo.totalItemsCount - 6)
            } else {
                false
            }
        }
    }

    // Keyed on the boolean, so LoadMore is sent once each time it turns from false to true, not on
    // every scroll frame.
    LaunchedEffect(shouldPaginate.value) {
        if (shouldPaginate.value) {
            vm.trySend(MarketplaceContract.Inputs.LoadMore)
        }
    }

    // Search again shortly after the title, sorting, order or tags change
    LaunchedEffect(
        state.title, state.sortingField, state.order, state.tags
    ) {
        // A change to any key cancels this pending delay and starts it again. Search is therefore
        // sent only after 300 ms with no further changes, and it is also sent once on first
        // composition.
        delay(300L)
        vm.trySend(MarketplaceContract.Inputs.Search)
    }

    Scaffold { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row (
                modifier = Modifier
                    .fillMaxWidth(0.9f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title text input
                CustomTextField(
                    state.title,
                    onValueChange = onTitleChange(vm),
                    label = { Text("Title") },
                    trailingIcon = titleTrailing(state, vm),
                    modifier = Modifier.weight(1f)
                )

                // Filtering
                IconButton(
                    onClick = { showSheet = true; }
                ) { filterIcon() }

                // Search button
                IconButton(
                    onClick = searchClick(vm)
                ) { searchIcon() }

                // If any decks exists
                if (state.selectedDecks.isNotEmpty()) {
                    // Separates the search controls from the actions that apply to the selected
                    // decks.
                    Text(" | ")
                    // Clear decks
                    IconButton(
                        onClick = clearDecks(vm)
                    ) { clearIcon() }
                    // Study the chosen decks
                    IconButton(
                        onClick = { vm.trySend(MarketplaceContract.Inputs.StudySelectedDecks) }
                    ) { studyIcon() }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            LazyColumn(
                state = listState,
                verticalArrangement = Arrangement.spacedBy(LIST_GAP),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Passes contentPadding on so the list items can account for the Scaffold insets.
                lazyItems(state, vm, contentPadding)
            }

            // Decks & tags filter modal sheet
            if (showSheet) {
                // Remembered so recompositions keep the same lambda instance.
                val onDismiss = remember { { showSheet = false } }

                // Each setter sends a change to the view model. The state that comes back changes
                // the keys of the search effect above, which schedules a new search.
                DeckFilterSection(
                    sheetState,
                    scrollState,
                    sortingField=state.sortingField,
                    order=state.order,
                    tags=state.tags,
                    setSortingField = sortChange(vm),
                    setOrder = orderChange(vm),
                    addTag = addTag(vm),
                    removeTag = removeTag(vm),
                    onDismissRequest = onDismiss
                )
            }
        }
    }
}
