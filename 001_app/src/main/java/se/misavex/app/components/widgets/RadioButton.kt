/*
 * Puts a material RadioButton at the end of a full-width selectable row, with the caller's label
 * composable at the start.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * A labelled radio button; like Switch, the whole row is the target, and the caller stores the
 * choice.
 */
@Composable
fun RadioButton(
    isChecked: Boolean,
    text: @Composable () -> Unit = {},
    onCheckedChange: () -> Unit,
) {
    // selectable gives the whole row the click and the radio-button role, so the label area also
    // toggles the choice.
    Row(
        Modifier
            .fillMaxWidth()
            .selectable(selected = isChecked, role = Role.RadioButton, onClick = onCheckedChange),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        text()
        // A null onClick leaves the inner button without its own click handler, so the tap is
        // handled once, by the row.
        RadioButton(selected = isChecked, onClick = null)
    }
}
