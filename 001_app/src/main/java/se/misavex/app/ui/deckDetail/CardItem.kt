/*
 * Draws one card row of the deck detail list. CardItem lays out a checkbox and three equal text
 * columns, and CardText renders each column, blurring it when its property is in hiddenProperties.
 * Selection and navigation leave through callbacks, and the row keeps no state of its own.
 */
package se.misavex.app.ui.deckDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.misavex.model.CardProperty

/**
 * One of the deck's cards: the box selects it, a tap on the rest opens it. Hidden properties are
 * blurred in place, so the columns keep their places.
 */
@Composable
internal fun CardItem(
    card: se.misavex.model.CardItem,
    hiddenProperties: Set<CardProperty>,
    navigateToCard: (String) -> Unit,
    onSelect: () -> Unit,
    selected: Boolean,
) {
    // Modifier order matters here. clip comes before background and clickable, so the fill and the
    // ripple take the rounded shape. padding comes last, so the padded edge still reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface)
            .clickable { navigateToCard(card.id) }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The new checked value is ignored, and onSelect alone decides what a tap on the box does.
        Checkbox(checked = selected, onCheckedChange = { onSelect() })
        // Article and word share the first column. Article "el" with word "gato" gives "el gato",
        // while a null article gives " gato", which trim turns into "gato".
        CardText("${card.article ?: ""} ${card.word}".trim(), CardProperty.WORD in hiddenProperties)
        CardText(card.transliteration ?: "", CardProperty.TRANSLITERATION in hiddenProperties)
        CardText(card.translation, CardProperty.TRANSLATION in hiddenProperties)
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.CardText(text: String, hidden: Boolean) {
    Text(
        text = text,
        modifier = Modifier.weight(1f).then(if (hidden) Modifier.blur(16.dp, BlurredEdgeTreatment.Unbounded) else Modifier),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
