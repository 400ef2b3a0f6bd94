/*
 * Builds the card list's items inside the screen's LazyColumn from the current contract state. The
 * extension function wraps the scope in a CardListLazyContent and invokes it once. Each invocation
 * first adds the top gap and ends with the bottom spacer. What goes between them depends on
 * screenState. Only Success adds the header and one row per card, and those rows send inputs to
 * the view model when swiped or secondary-clicked.
 */
package se.misavex.app.ui.cardList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.CardItem
import se.misavex.app.components.widgets.swipe.SwipeAction
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.model.CardItem
import se.misavex.util.ScreenState

/**
 * Keeps the state holder, view model and padding together so the item-building steps can run as a
 * single function of the list scope.
 */
private class CardListLazyContent(
    private val state: State<CardListContract.State>,
    private val vm: CardListViewModel,
    private val paddingValues: androidx.compose.foundation.layout.PaddingValues
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.headerItem()
        // Only the branch for the current screenState adds items between the gap and the spacer,
        // so the Error and Loading branches never show the header or any card rows.
        when (state.value.screenState) {
            is ScreenState.Error -> {
                lazyColumn.item {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                    }
                }
            }

            ScreenState.Loading -> {
                // Loading always shows exactly three rows, however many cards later arrive.
                lazyColumn.items(3) {
                    Box {
                    }
                }
            }

            ScreenState.Success -> {
                // The header sits after the top gap and before the first card, and it scrolls with
                // the list.
                lazyColumn.item {
                    CardListHeaderItem(state = state, vm = vm)
                }
                // Adds one row per card, in the order of state.cards. No key is given, so rows are
                // matched by their position in the list.
                lazyColumn.items(
                    items = state.value.cards,
                ) { card ->
                    CardItem(
                        card = card,
                        startActions = listOf(
                            SwipeAction(rememberVectorPainter(Icons.Rounded.Done)) {
                                // A swipe from the start edge toggles this card's selection,
                                // identified by the card's id.
                                vm.trySend(
                                    CardListContract.Inputs.ToggleSelectCard(card.id)
                                )
                            }
                        ),
                        endActions = listOf(
                            SwipeAction(rememberVectorPainter(Icons.Rounded.Edit)) {
                                // A swipe from the end edge sends the same detail input as the
                                // row's secondary click.
                                vm.trySend(
                                    CardListContract.Inputs.GoToCardDetail(card.id)
                                )
                            },
                        ),
                        onAltClick = openCardDetail(vm, card),
                    ) {
                        // Every row shows a checkbox only while at least one card is selected.
                        // Once the selection is empty, all the checkboxes go away together.
                        if (state.value.selectedCards.isNotEmpty()) {
                            // The selection holds card ids, so a row counts as checked when its id
                            // is among them.
                            val isSelected = state.value.selectedCards.contains(card.id)
                            Checkbox(
                                checked = isSelected,
                                onCheckedChange = toggleCardSelection(vm, card),
                                modifier = Modifier.size(20.dp),
                            )
                        }
                    }
                }
            }
        }
        lazyColumn.item {
            // The bottom gap is the bottom padding plus 80 dp. For example, 24 dp of padding gives
            // a 104 dp spacer, so the last row can scroll clear of that inset with extra room to
            // spare.
            Spacer(Modifier.height(paddingValues.calculateBottomPadding() + 80.dp))
        }
    }

}

/**
 * The card list's rows inside the screen's LazyColumn.
 */
internal fun LazyListScope.lazyListContent(
    state: State<CardListContract.State>,
    vm: CardListViewModel,
    paddingValues: PaddingValues
) = CardListLazyContent(state, vm, paddingValues).invoke(this)

/**
 * A gap above the first row, so its shadow is not cut off at the list's top.
 */
private fun LazyListScope.headerItem() {
    item { Spacer(Modifier.height(8.dp)) }
}

/**
 * A card row's secondary click opens its detail.
 */
private fun openCardDetail(vm: CardListViewModel, card: CardItem): () -> Unit = {
    vm.trySend(CardListContract.Inputs.GoToCardDetail(card.id))
}
