/*
 * Lays out one full-width clickable row: the caller's icon slot, the label, a weighted spacer and
 * a chevron held at the end.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A clickable row that leads to another screen: icon, text and a trailing chevron.
 */
@Composable
fun NavRow(
    text: String,
    icon: @Composable () -> Unit = {},
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded margin is part of the click target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 32.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The default icon emits nothing, so the row then starts directly with the text.
        icon()
        Text(text)
        // Weight 1 takes all leftover width, which pushes the chevron to the end however short the
        // text is.
        Spacer(Modifier.weight(1f))
        // The chevron has no content description, so accessibility reads only the text.
        Icon(Icons.AutoMirrored.Rounded.KeyboardArrowRight, contentDescription = null)
    }
}
