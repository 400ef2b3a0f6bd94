/*
 * Renders one full-width study button that hands its click to onPlayClick.
 */
package se.misavex.app.ui.deckDetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.misavex.appResources.Res

/**
 * The bar under the cards that starts studying them.
 */
@Composable
internal fun PlayStudyOnBloc(onPlayClick: () -> Unit) {
    Button(onClick = onPlayClick, modifier = Modifier.fillMaxWidth()) {
        // No content description is given, because the text beside it already names the button and
        // the icon is decorative.
        Icon(Icons.Default.PlayArrow, contentDescription = null)
        Text(Res.string.study)
    }
}
