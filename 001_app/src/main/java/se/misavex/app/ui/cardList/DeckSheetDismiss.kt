/*
 * Closes the deck sheet by setting the caller's MutableState flag to false; calling it again
 * leaves the flag false.
 */
package se.misavex.app.ui.cardList

import androidx.compose.runtime.MutableState

private class DeckSheetDismiss(private val showDeckSheet: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        showDeckSheet.value = false
    }

}

/**
 * Closes the deck sheet.
 */
internal fun deckSheetDismissHandler(showDeckSheet: MutableState<Boolean>): () -> Unit = DeckSheetDismiss(showDeckSheet)
