/*
 * Styles a card at 80% of the available width. It gets a blurred shadow in the theme's shadow
 * color, offset 5dp right and down, and uses the large theme shape, a fill color and vertical
 * padding.
 */
package se.misavex.app.components.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import se.misavex.app.theme.Theme

@Composable
fun Modifier.card(backgroundColor: Color = MaterialTheme.colorScheme.surface): Modifier =
    this.fillMaxWidth(0.8f)
        .boxShadow(
            color = Theme.shadowColor,
            offset = DpOffset(5.dp, 5.dp),
            radius = 20.dp,
            shape = MaterialTheme.shapes.large
        )
        .clip(MaterialTheme.shapes.large)
        .background(backgroundColor)
        .padding(vertical = 16.dp)
