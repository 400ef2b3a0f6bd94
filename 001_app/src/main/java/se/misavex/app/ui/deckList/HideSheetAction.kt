/*
 * When called, sets the shared showSheet state to false; further calls change nothing.
 */
package se.misavex.app.ui.deckList

import androidx.compose.runtime.MutableState

private class HideSheetAction(private val showSheet: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showSheet.value = false
    }
}
