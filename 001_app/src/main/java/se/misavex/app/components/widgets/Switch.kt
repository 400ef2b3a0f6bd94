/*
 * Draws a full-width row with the label on the left and a switch on the right, so that a tap
 * anywhere in the row toggles the value.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Switch(
    checked: Boolean,
    label: @Composable () -> Unit = {},
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The selectable modifier makes the whole row the click target and reports the negated current
    // state, so a tap on an unchecked row sends true.
    Row(
        Modifier
            .fillMaxWidth()
            .selectable(
                selected = checked,
                enabled = enabled,
                role = null,
                onClick = { onCheckedChange(!checked) },
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        label()
        // Passing null for onCheckedChange leaves this switch for display only, so taps reach the
        // row's selectable handler instead.
        Switch(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled,
        )
    }
}
