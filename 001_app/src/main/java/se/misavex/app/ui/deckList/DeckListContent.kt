/*
 * Shows a searchable, filterable, paginated deck list driven by a DeckListViewModel whose
 * collected State is the single source for what is drawn. Every user action becomes a
 * DeckListContract input sent with trySend, and the view model answers with a new State that
 * recomposes the screen. Changes to title, sort field, order or tags start a debounced Search, and
 * scrolling near the end sends LoadMore. While the title is blank, the languageDecks extension
 * lists language rows above the decks, and both kinds of row share one selection set. A filter
 * bottom sheet appears while a local flag is true.
 */
package se.misavex.app.ui.deckList

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import se.misavex.app.components.sections.DeckFilterSection
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.components.widgets.DeckItem
import se.misavex.app.theme.LIST_GAP
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.prettify
import se.misavex.feature.decklist.DeckListContract
import se.misavex.feature.decklist.DeckListViewModel
import se.misavex.model.DeckItem as DeckItemModel
import se.misavex.util.ScreenState

/**
 * The languageDecks flag only decides whether languages are requested when the view model is
 * built; language rows still render from whatever state.languages holds. A non-null onClick
 * replaces the default navigation to deck detail for ordinary deck rows only.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeckListContent(
    router: RouterViewModel,
    languageDecks: Boolean,
    onClick: ((String) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    // The view model is keyed on the coroutine scope, so a new scope builds a new view model and,
    // when languageDecks is true, sends GetLanguages again; otherwise GetLanguages is sent once.
    val vm = remember(scope) {
        DeckListViewModel(scope, DeckListEventHandler(router)).also { vm ->
            if (languageDecks) vm.trySend(DeckListContract.Inputs.GetLanguages())
        }
    }
    val state: DeckListContract.State
            by vm.observeStates().collectAsState()
    val listState: LazyListState = rememberLazyListState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet flag lives only in this composable and not in the view model state, so remember
    // drops it on a configuration change.
    val showSheet = remember {
        mutableStateOf(false)
    }
    // Passing this to the sheet keeps its scroll position between openings while this composable
    // stays composed.
    var scrollState = rememberScrollState()

    // True once the user has scrolled to within 6 items of the end and more pages exist
    val paginate = remember {
        // Reading both listState.layoutInfo and state here keeps the value current as the list
        // scrolls or the state changes. Example: with 20 items and the last visible index at 14,
        // 14 >= 20 - 6 gives true. With no visible items, -9 is below any possible totalItemsCount
        // - 6, so the result is false. The count includes language rows and the trailing spacer.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (state.screenState == ScreenState.Success && state.hasNext) {
                val lastVisibleItem: LazyListItemInfo? = layoutInfo.visibleItemsInfo.lastOrNull()
                val lastIndex = lastVisibleItem?.index ?: -9
                lastIndex >= layoutInfo.totalItemsCount - 6
            } else {
                false
            }
        }
    }

    // Keyed on the boolean, so LoadMore is sent once for each change from false to true, not on
    // every recomposition while it stays true.
    LaunchedEffect(paginate.value) {
        if (paginate.value) {
            vm.trySend(DeckListContract.Inputs.LoadMore)
        }
    }

    // Debounce: search again shortly after the query or filters stop changing
    LaunchedEffect(state.title, state.sortingField, state.order, state.tags) {
        delay(300L)
        vm.trySend(DeckListContract.Inputs.Search)
    }
    Scaffold(
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth(0.9f),
                ) {
                    // The field shows state.title rather than local text, so each keystroke goes
                    // through TitleChanged before it appears.
                    CustomTextField(
                        value = state.title,
                        onValueChange = { vm.trySend(DeckListContract.Inputs.TitleChanged(it)) },
                        modifier = Modifier
                            .weight(1f),
                        label = { Text(text = "Search") },
                        trailingIcon = {
                            if (state.title.isNotEmpty()) {
                                // Clearing sends an empty title, which restarts the debounce and,
                                // because the title is then blank, brings back the language rows.
                                IconButton(
                                    onClick = { vm.trySend(DeckListContract.Inputs.TitleChanged("")) },
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Clear,
                                        contentDescription = "Clear",
                                    )
                                }
                            }
                        },
                    )
                    IconButton(
                        onClick = { showSheet.value = true },
                    ) {
                        Icon(
                            imageVector = Icons.Default.FilterAlt,
                            contentDescription = "Filter",
                        )
                    }
                    // Sends Search at once without the delay; a pending debounced Search from a
                    // recent edit can still follow.
                    IconButton(
                        onClick = { vm.trySend(DeckListContract.Inputs.Search) },
                    ) {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = "Search",
                        )
                    }
                    // The study action appears only while at least one deck or language is
                    // selected.
                    if (state.selectedDecks.isNotEmpty()) {
                        Text(text = " | ")
                        IconButton(
                            onClick = { vm.trySend(DeckListContract.Inputs.StudySelectedDecks) },
                        ) {
                            Icon(
                                imageVector = Icons.Default.PlayArrow,
                                contentDescription = "Study",
                            )
                        }
                    }

                        IconButton(
                            onClick = { vm.trySend(DeckListContract.Inputs.CreateDeck) },
                        ) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = "Create Deck",
                            )
                        }
                }
                Spacer(modifier = (Modifier.height(16.dp)))
                LazyColumn(
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(LIST_GAP),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Language rows are emitted first, so they take the lowest item indices ahead
                    // of the decks.
                    languageDecks(state, vm)
                    // A plain click either calls the caller's onClick or opens deck detail, while
                    // the alternate click and the checkbox both send the same ToggleSelectDeck
                    // input.
                    items(state.decks) { deck ->
                        DeckItem(
                            deck = deck,
                            languageDeck = false,
                            onClick = {
                                if (onClick != null) {
                                    onClick(deck.id)
                                } else {
                                    vm.trySend(DeckListContract.Inputs.GoToDeckDetail(deck.id))
                                }
                            },
                            onAltClick = { vm.trySend(DeckListContract.Inputs.ToggleSelectDeck(deck.id)) },
                        ) {
                            Checkbox(
                                checked = state.selectedDecks.contains(deck.id),
                                onCheckedChange = { vm.trySend(DeckListContract.Inputs.ToggleSelectDeck(deck.id)) },
                            )
                        }
                    }
                    // Adds a last item as tall as the scaffold's bottom padding so the final deck
                    // can scroll clear of it.
                    item {
                        Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
                    }
                }
                // The sheet is composed only while the flag is true, and its last callback clears
                // the flag to dismiss it.
                if (showSheet.value) {
                    DeckFilterSection(
                        sheetState,
                        scrollState,
                        state.sortingField,
                        state.order,
                        state.tags,
                        { sort -> vm.trySend(DeckListContract.Inputs.SetSortingField(sort)) },
                        { order -> vm.trySend(DeckListContract.Inputs.SetOrder(order)) },
                        { tag -> vm.trySend(DeckListContract.Inputs.TagAdded(tag)) },
                        { tag -> vm.trySend(DeckListContract.Inputs.TagRemoved(tag)) },
                        { showSheet.value = false },
                    )
                }
            }
        },
    )
}

/**
 * Emits one row per language only while the title is blank. Clicking a language writes its code
 * into the title, which hides these rows and starts the debounced search for that code.
 */
internal fun LazyListScope.languageDecks(
    state: DeckListContract.State,
    vm: DeckListViewModel,
) {
    if (state.title.isBlank()) {
        // Each language becomes a DeckItemModel whose first value is the raw code and whose second
        // is its prettify() form, so the code also serves as the row's selection key.
        items(state.languages) { lang ->
            DeckItem(
                deck = DeckItemModel(
                    lang,
                    lang.prettify(),
                    null,
                    0,
                ),
                languageDeck = true,
                onClick = {
                    vm.trySend(DeckListContract.Inputs.TitleChanged(lang))
                },
                // The secondary click opens the language deck: the user's cards in that language.
                onAltClick = GoToDetailAction(vm, lang),
            ) {
                // Language codes share selectedDecks with deck ids, so the same ToggleSelectDeck input
                // toggles both kinds of row.
                Checkbox(
                    checked = state.selectedDecks.contains(lang),
                    onCheckedChange = { vm.trySend(DeckListContract.Inputs.ToggleSelectDeck(lang)) },
                )
            }
        }
    }
}
