/*
 * Builds the toolbar row above the deck's card list. It reads hiddenProperties and the selection
 * count from its caller and reports taps through updateMode, selectAll and onDeleteClick. label
 * maps each CardProperty to its chip text.
 */
package se.misavex.app.ui.deckDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.appResources.Res
import se.misavex.model.CardProperty

/**
 * The header over the deck's cards: select all, which card properties show (a chip is on while
 * its property shows), and removing the selected cards from the deck.
 */
@Composable
internal fun DeckDetailCardsShowMode(
    hiddenProperties: Set<CardProperty>,
    selectedCount: Int,
    updateMode: (CardProperty) -> Unit,
    allSelected: Boolean,
    onDeleteClick: () -> Unit,
    selectAll: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checked value is ignored, so selectAll is called on every tap, whether the box was
        // on or off.
        Checkbox(checked = allSelected, onCheckedChange = { selectAll() })
        // There is one chip per CardProperty, in enum order. A tap passes that property to
        // updateMode, and the caller does the toggling.
        CardProperty.entries.forEach { property ->
            FilterChip(
                selected = property !in hiddenProperties,
                onClick = { updateMode(property) },
                label = { Text(property.label()) }
            )
        }
        // Shown only while cards are selected.
        if (selectedCount > 0) {
            // weight(1f) takes the row's remaining width, so Arrangement.End pushes the count and
            // the delete button to the far right.
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                Text(selectedCount.toString())
                IconButton(onClick = onDeleteClick) {
                    Icon(Icons.Default.Delete, contentDescription = Res.string.delete)
                }
            }
        }
    }
}

/**
 * The when covers every CardProperty, so a new property will not compile until it gets a label
 * here.
 */
private fun CardProperty.label() = when (this) {
    CardProperty.WORD -> Res.string.word
    CardProperty.TRANSLATION -> Res.string.translation
    CardProperty.TRANSLITERATION -> Res.string.transliteration
}
