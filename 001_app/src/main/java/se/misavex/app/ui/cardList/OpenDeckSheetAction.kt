package se.misavex.app.ui.cardList

import androidx.compose.runtime.MutableState

private class OpenDeckSheetAction(
    private val showDeckSheet: MutableState<Boolean>
)  : () -> Unit {
    /**
     * Only ever sets true; nothing here closes the sheet.
     */
    override fun invoke() {
        showDeckSheet.value = true
    }
}

/**
 * Opens the sheet where a deck is chosen for the selected cards.
 */
internal fun deckSheetOpenHandler(showDeckSheet: MutableState<Boolean>): () -> Unit = OpenDeckSheetAction(showDeckSheet)
