/*
 * Closes the sorting and language sheet by writing false into the caller's MutableState flag, so
 * repeated calls have no further effect.
 */
package se.misavex.app.ui.cardList

import androidx.compose.runtime.MutableState

private class ShowSheetDismiss(
    private val showSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showSheet.value = false
    }
}

/**
 * Closes the sorting and language sheet.
 */
internal fun sheetDismissHandler(showSheet: MutableState<Boolean>): () -> Unit = ShowSheetDismiss(showSheet)
