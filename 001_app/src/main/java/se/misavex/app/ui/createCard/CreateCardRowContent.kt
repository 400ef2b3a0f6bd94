/*
 * Fills a lazy row with one NewCardEditor per card in the current view model state. Each editor's
 * text edits, copy and remove actions become view model inputs. In advanced mode a trailing add
 * button follows the cards. Each item keeps its own dropdown-open flag, which the editor reads and
 * writes through two small helpers.
 */
package se.misavex.app.ui.createCard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel

internal class CreateCardRowContent(
    private val advanced: Boolean,
    private val state: State<CreateCardContract.State>,
    private val vm: CreateCardViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // The list is read once per invocation, so the item count and each per-index lookup use
        // the same list.
        val cards = state.value.cards
        lazyRow.items(
                cards.size,
                key = null,
                contentType = { null }
        ) { cardIndex ->
            val card = cards[cardIndex]
            // Starts closed and survives recomposition of this item, but is lost once the item
            // leaves composition.
            val dropdownExpanded = remember { mutableStateOf(false) }
            NewCardEditor(
                    advanced,
                    card,
                    SetTitleHandler(vm, card),
                    SetSubtitleHandler(vm, card),
                    SetNoteHandler(vm, card),
                    isDropdownExpanded(dropdownExpanded),
                    { setDropdownExpanded(dropdownExpanded, it) },
                    CopyCardAction(vm, card),
                    RemoveCardAction(vm, card)
            )
        }
        // The add button appears only in advanced mode, placed after the last card.
        if (advanced) {
            lazyRow.item {
                IconButton(onClick = AddCardAction(vm)) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }
    }

    private fun isDropdownExpanded(dropdownExpanded: MutableState<Boolean>): Boolean {
        return dropdownExpanded.value
    }

    private fun setDropdownExpanded(dropdownExpanded: MutableState<Boolean>, value: Boolean) {
        dropdownExpanded.value = value
    }
}
