/*
 * Shows a searchable, sortable card list with a toolbar, a sorting/language bottom sheet and a
 * deck-picker sheet. Every user action is sent as an input to a CardListViewModel created here,
 * and the screen redraws from the state that model emits. Two effects drive loading: one asks for
 * more cards when the list nears its end, the other re-runs the search after the query, sort
 * field, order or language has been still for 300 ms. Both sheets are composed only while their
 * own boolean flag is true.
 */
package se.misavex.app.ui.cardList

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import se.misavex.app.components.sections.SortingSection
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.ui.deckList.DeckListContent
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.util.ScreenState

@Composable
fun CardListContent(
    router: RouterViewModel
) {
    val scope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }
    // The view model is keyed on the remembered coroutine scope, which stays the same across
    // recompositions, so one model lives for as long as this screen stays in composition. Its only
    // notification, a failure to add cards to a deck, becomes a snackbar on the screen's own host.
    val vm = remember(scope) {
        CardListViewModel(
            coroutineScope = scope, eventHandler = CardListEventHandler(
                router, onNotification = { notification ->
                    when (notification) {
                        is CardListContract.Notifications.ErrorAddingCardsToDeck -> {
                            with(Snackbar) {
                                snackBarHostState.show(
                                    scope,
                                    Res.string.something_went_wrong,
                                    true
                                )
                            }
                        }
                    }
                }
            )
        )
    }
    // Each new state object from the model triggers a recomposition of every reader of
    // stateHolder.value below.
    val stateHolder = vm.observeStates().collectAsState()
    val showSheet = remember { mutableStateOf(false) }
    // The two sheets keep separate states so opening or dismissing one does not animate the other.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val deckSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showDeckSheet = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // scroll state for the bottom sheet content
    val scrollState = rememberScrollState()

    // Derived state recomputes only when the screen state, hasNext or the list layout it reads
    // changes, and it notifies readers only when the resulting boolean flips.
    val paginate = remember {
        derivedStateOf {
            when {
                // Nothing is requested while a load is running or has failed, or when the model
                // reports there are no further pages.
                stateHolder.value.screenState != ScreenState.Success -> false
                stateHolder.value.hasNext.not() -> false
                else -> {
                    // Example: with 40 items and item 34 as the last visible one, 34 >= 40 - 6
                    // gives true. With no visible items the fallback -9 stays below the threshold,
                    // so an empty or unlaid-out list never paginates.
                    val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    (lastVisibleItem?.index ?: -9) >= listState.layoutInfo.totalItemsCount - 6
                }
            }
        }
    }

    // Keyed on the boolean, this effect runs again only when paginate changes, so LoadMore is sent
    // once each time it turns true, not on every scroll frame.
    LaunchedEffect(paginate.value) {
        if (paginate.value) {
            vm.trySend(CardListContract.Inputs.LoadMore)
        }
    }

    // Any change to one of these keys cancels the running effect, including its delay, and starts
    // a new one, so a burst of typing sends a single Search 300 ms after the last change. The
    // effect also runs once on first composition.
    LaunchedEffect(stateHolder.value.searchInput, stateHolder.value.sortingField, stateHolder.value.order, stateHolder.value.language) {
        delay(300) // debounce
        vm.trySend(CardListContract.Inputs.Search)
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The trailing icon gets the whole state holder and the model so it can read the
                // current input and send inputs itself.
                CustomTextField(
                    value = stateHolder.value.searchInput,
                    onValueChange = searchInputChangeHandler(vm),
                    modifier = Modifier.weight(1f),
                    label = { Text(Res.string.search) },
                    trailingIcon = { SearchClearButton(stateHolder, vm) }
                )
                // remember keeps one click lambda for the screen's lifetime. This works because it
                // captures only the stable MutableState object, not a value read from it.
                IconButton(
                    onClick = remember { sheetOpenHandler(showSheet) },
                    content = { Icon(contentDescription = null, imageVector = Icons.Default.Menu) })
                IconButton(
                    onClick = onSearchIconClick(vm),
                    content = {
                        Icon(
                            contentDescription = Res.string.search,
                            imageVector = Icons.Default.Search
                        )
                    }
                )
                IconButton(
                    onClick = remember { createCardHandler(vm) },
                    content = { Icon(contentDescription = Res.string.create_card, imageVector = Icons.Default.Create) })
                // The divider and the add-to-deck button appear only while at least one card is
                // selected.
                if (stateHolder.value.selectedCards.isNotEmpty()) {
                    Text(" | ")
                    // opens the deck selection sheet
                    IconButton(
                        onClick = remember { deckSheetOpenHandler(showDeckSheet) },
                        content = { Icon(contentDescription = null, imageVector = Icons.Default.Add) })
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            LazyColumn(
                state = listState,
                verticalArrangement = Arrangement.spacedBy((-16).dp)
            ) {
                lazyListContent(stateHolder, vm, paddingValues)
            }
            // Because the sheet leaves composition when the flag is false, its local dropdown
            // state is created fresh each time the sheet opens.
            if (showSheet.value) {
                BottomSheet(
                    sheetState,
                    scrollState,
                    stateHolder.value,
                    vm,
                    remember { sheetDismissHandler(showSheet) })
            }
            if (showDeckSheet.value) {
                // deckSelectHandler(vm) is not remembered, so a new lambda is built on each
                // recomposition of this block, unlike the dismiss handler above it.
                DeckSheet(
                    deckSheetState,
                    router,
                    remember {
                        deckSheetDismissHandler(showDeckSheet)
                    },
                    deckSelectHandler(vm)
                )
            }
        }
    }
}

/**
 * Receives a snapshot of the state rather than the holder, so it recomposes when the parent passes
 * a new state value. Sorting and language changes are sent straight to the model, and the search
 * effect above reacts to them.
 */
@Composable
private fun BottomSheet(
    sheetState: SheetState,
    scrollState: ScrollState,
    state: CardListContract.State,
    vm: CardListViewModel,
    onDismissRequest: () -> Unit
) {
    // The expanded flag is owned by this sheet and is passed both to the dropdown box and to the
    // menu content, so either side can open or close it.
    val languageDropdownExpanded = remember { mutableStateOf(false) }
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SortingSection(
                sortingField = state.sortingField,
                order = state.order,
                onSortingClick = sortingFieldChangeHandler(vm),
                onOrderClick = orderChangeHandler(vm)
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp)
            )
            ExposedDropdownMenuBox(
                expanded = languageDropdownExpanded.value,
                onExpandedChange = remember {
                    languageDropdownExpandedChangeHandler(
                        languageDropdownExpanded
                    )
                },
                content = { BottomSheetLanguageMenu(state, languageDropdownExpanded, vm) }
            )
        }
    }
}

/**
 * Reuses the deck list screen inside a modal sheet with languageDecks set to false, and hands each
 * tapped deck's id to onClick.
 */
@Composable
private fun DeckSheet(
    sheetState: SheetState,
    router: RouterViewModel,
    onDismissRequest: () -> Unit,
    onClick: (deckId: String) -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest, sheetState = sheetState,
    ) {
        DeckListContent(router, languageDecks = false, onClick = onClick)
    }
}
