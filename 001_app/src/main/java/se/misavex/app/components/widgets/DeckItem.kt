/*
 * Draws one deck as a shadowed, clickable card row at 90% of the parent width. The caller fills
 * the leading `front` slot and passes both click handlers, which the `onClick` modifier receives.
 * `languageDeck` decides two things: the card's background colour, and whether the card count and
 * progress lines appear.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.boxShadow
import se.misavex.app.components.modifiers.onClick
import se.misavex.app.theme.Theme
import se.misavex.appResources.Res

@Composable
fun DeckItem(
    deck: se.misavex.model.DeckItem,
    languageDeck: Boolean = false,
    onClick: () -> Unit = {},
    onAltClick: () -> Unit = {},
    front: @Composable () -> Unit = {},
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth(0.9f)
                .boxShadow(
                    color = Theme.shadowColor,
                    offset = DpOffset(x = 0.dp, y = (-4).dp),
                    radius = 11.dp,
                    shape = MaterialTheme.shapes.large,
                ).background(
                    if (languageDeck) {
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        MaterialTheme.colorScheme.surface
                    },
                ).onClick(onAltClick = onAltClick, onClick = onClick),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `front` is placed before the inner row, so its content sits at the left edge, and
        // `SpaceEvenly` spreads the remaining width around both children.
        front()
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(0.8f)
                    .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = deck.title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2,
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // For language decks the column stays empty, so only the title is shown.
                if (!languageDeck) {
                    Text(
                        text = Res.string.cards_amount.format(deck.cardsAmount.toString()),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    )
                    Text(
                        text = Res.string.progress.format(deck.progress?.toString() ?: "0"),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    )
                }
            }
        }
    }
}
