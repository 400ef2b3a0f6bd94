/*
 * Builds a click handler that sets the caller-owned showSheet flag to true and never sets it back
 * to false.
 */
package se.misavex.app.ui.cardList

import androidx.compose.runtime.MutableState

private class OpenSheetAction(
    private val showSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSheet.value = true
    }
}

/**
 * Opens the sorting and language sheet.
 */
internal fun sheetOpenHandler(showSheet: MutableState<Boolean>): () -> Unit = OpenSheetAction(showSheet)
