/*
 * Builds the deck detail screen: it creates a view model bound to this composition's coroutine
 * scope, collects its state and renders that state as a bottom sheet for tags, the public flag and
 * the description, above a paged card list. Every user action goes back to the view model as an
 * input through trySend, and the event handler's error notifications come back as a snackbar.
 * Scrolling near the list's end triggers the next page of cards. Deleting the deck goes through a
 * confirmation dialog kept in local UI state.
 */
package se.misavex.app.ui.deckDetail

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.util.ScreenState

/**
 * The router is passed only to the event handler, and id and languageDeck only to the view model's
 * constructor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeckDetailContent(
    router: RouterViewModel,
    id: String,
    languageDeck: Boolean = false
) {
    val scope = rememberCoroutineScope()
    val snackHostState = remember { SnackbarHostState() }
    // rememberCoroutineScope returns the same scope across recompositions, so this block runs once
    // while the screen stays composed. Initialize is therefore sent a single time, right after
    // construction, and not on every recomposition.
    val vm = remember(scope) {
        DeckDetailViewModel(
            scope,
            id,
            languageDeck,
            DeckDetailEventHandler(router) { notification ->
                when (notification) {
                    // Each of these error notifications shows the same generic
                    // something-went-wrong message through the shared snackbar host.
                    DeckDetailContract.Notifications.ErrorRemovingCards,
                    DeckDetailContract.Notifications.InvalidTag,
                    DeckDetailContract.Notifications.ErrorAddingTag,
                    DeckDetailContract.Notifications.ErrorChangingPublic,
                    DeckDetailContract.Notifications.ErrorChangingTitle,
                    DeckDetailContract.Notifications.ErrorChangingDescription,
                    DeckDetailContract.Notifications.ErrorDeletingDeck,
                    DeckDetailContract.Notifications.ErrorRemovingTag ->
                        Snackbar.show(
                            snackHostState,
                            scope,
                            Res.string.something_went_wrong,
                            true
                        )
                }
            }
        ).also { it.trySend(DeckDetailContract.Inputs.Initialize) }
    }
    // Reading state through this delegate makes the composable, and the derived pagination flag,
    // re-run whenever the view model emits a new state.
    val state: DeckDetailContract.State by vm.observeStates().collectAsState()
    // The same SnackbarHostState is given to both the outer Scaffold and the sheet scaffold, so
    // messages from the notification handler appear in one place.
    val scaffoldState = rememberBottomSheetScaffoldState(
        snackbarHostState = snackHostState
    )
    val sheetColumnState: ScrollState = rememberScrollState()
    // Menu expansion and the delete dialog are plain UI flags kept here, not in the view model
    // state.
    var topBarActionsExpanded by remember { mutableStateOf(false) }
    var deleteDialog by remember { mutableStateOf(false) }
    val cardListState: LazyListState = rememberLazyListState()
    // True when more cards exist and the last visible item is within 6 of the end
    val paginate by remember {
        // derivedStateOf tracks both the state and the list layout but only notifies readers when
        // the Boolean result changes. Example: a header plus 20 cards gives totalItemsCount 21, so
        // a last visible index of 15 or more yields true.
        derivedStateOf {
            if (state.cardsHasNext) {
                val lastVisibleItem: LazyListItemInfo? =
                    cardListState.layoutInfo.visibleItemsInfo.lastOrNull()
                // With no visible item the index falls back to -9. Since totalItemsCount is never
                // negative, -9 >= total - 6 only holds when the total is -3 or less, which cannot
                // happen, so an empty layout never paginates.
                val index = lastVisibleItem?.index ?: -9
                index >= cardListState.layoutInfo.totalItemsCount - 6
            } else {
                false
            }
        }
    }

    // Keyed on the flag, so the effect restarts only when paginate flips. GetCards is sent once
    // per false-to-true transition, not on every scroll frame while it stays true.
    LaunchedEffect(key1 = paginate) {
        if (paginate) {
            vm.trySend(DeckDetailContract.Inputs.GetCards)
        }
    }

    // The outer Scaffold has a transparent container and exists to host the snackbar above the
    // bottom sheet scaffold.
    Scaffold(
        snackbarHost = { SnackbarHost(snackHostState) },
        containerColor = Color.Transparent
    ) {
        BottomSheetScaffold(
            sheetContent = {
                Column(
                    Modifier
                        .padding(horizontal = 32.dp)
                        .verticalScroll(sheetColumnState),
                    verticalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    TagsInput(state.tags, state.invalidTag, vm)
                    PublicSheetSwitch(state.public, vm)
                    DescriptionInput(vm, state.description)
                }
            },
            sheetDragHandle = {
                BottomSheetDefaults.DragHandle(
                    Modifier.clickable {
                        // expand and partialExpand are suspending animations, so they run in the
                        // remembered scope rather than in the click callback itself.
                        scope.launch {
                            // Tapping the handle toggles the sheet: from Expanded it drops to the
                            // partial height, and from any other value it fully expands.
                            if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                                scaffoldState.bottomSheetState.partialExpand()
                            } else {
                                scaffoldState.bottomSheetState.expand()
                            }
                        }
                    })
            },
            sheetSwipeEnabled = true,
            scaffoldState = scaffoldState,
            containerColor = MaterialTheme.colorScheme.background,
            content = {
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize()
                        .animateContentSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TopBar(
                        state,
                        vm,
                        actionsExpanded = topBarActionsExpanded,
                        onDeleteClick = {
                            deleteDialog = true
                            topBarActionsExpanded = false
                        },
                        updateActionsExpanded = { topBarActionsExpanded = it }
                    )
                    // weight(1f) makes the list take the space left after the top bar, which
                    // leaves room for the study bar below it.
                    LazyColumn(
                        state = cardListState,
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // This header is list index 0, so card i sits at list index i + 1 and
                        // counts toward the pagination total.
                        item {
                            DeckDetailCardsShowMode(
                                hiddenProperties = state.hiddenProperties,
                                selectedCount = state.selectedCards.size,
                                updateMode = { vm.trySend(DeckDetailContract.Inputs.ToggleHiddenProperty(it)) },
                                allSelected = state.selectAll,
                                onDeleteClick = {
                                    vm.trySend(DeckDetailContract.Inputs.RemoveSelectedCards)
                                },
                                selectAll = { vm.trySend(DeckDetailContract.Inputs.SelectAll) }
                            )
                        }
                        // Keys are card ids so rows keep their identity as pages are appended or
                        // cards are removed. LazyColumn requires the keys to be unique, so the
                        // card list must not repeat an id.
                        items(
                            count = state.cards.size,
                            key = { index -> state.cards[index].id }
                        ) { index ->
                            val card = state.cards[index]
                            // The selection lives in state.selectedCards; tapping only sends a
                            // toggle input and the row redraws when the new state arrives.
                            CardItem(
                                card = card,
                                hiddenProperties = state.hiddenProperties,
                                navigateToCard = { vm.trySend(DeckDetailContract.Inputs.EditCard(it)) },
                                onSelect = {
                                    vm.trySend(DeckDetailContract.Inputs.ToggleSelectCard(card.id))
                                },
                                selected = state.selectedCards.contains(card.id)
                            )
                        }
                        // The spinner is an extra list item that counts toward totalItemsCount
                        // while the deck's cards load.
                        if (state.screenState == ScreenState.Loading) {
                            // The spinner is shown for any Loading screen state, not only while a
                            // further page is being fetched.
                            item { CircularProgressIndicator() }
                        }
                    }
                    // The study bar appears only when the deck has cards to study.
                    if (state.cards.isNotEmpty()) {
                        // Clipping to the medium theme shape rounds the corners of the study bar.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 32.dp, vertical = 16.dp)
                                .clip(MaterialTheme.shapes.medium)
                        ) {
                            PlayStudyOnBloc(onPlayClick = {
                                vm.trySend(DeckDetailContract.Inputs.StudyDeck)
                            })
                        }
                    }
                }
            }
        )
    }
    // The dialog sits outside both scaffolds and is shown only while the local deleteDialog flag
    // is set, which the top bar's delete action turns on.
    if (deleteDialog) {
        // One remembered lambda serves both the outside-tap dismissal and the cancel button, so
        // both only close the dialog.
        val dismiss = remember { { deleteDialog = false } }
        // On confirm, the dialog closes before DeleteDeck is sent, so it does not wait for the
        // deletion result. A failure arrives later as the ErrorDeletingDeck snackbar.
        AlertDialog(onDismissRequest = dismiss,
            confirmButton = {
                TextButton(onClick = {
                    deleteDialog = false
                    vm.trySend(DeckDetailContract.Inputs.DeleteDeck)
                }) { Text(text = Res.string.delete) }
            },
            dismissButton = {
                TextButton(onClick = dismiss) {
                    Text(
                        text = Res.string.cancel
                    )
                }
            },
            title = {
                Text(text = Res.string.delete_deck)
            },
            text = {
                Text(text = Res.string.delete_deck_prompt)
            }
        )
    }
}
