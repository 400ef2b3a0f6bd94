/*
 * Draws one flashcard as a swipeable card whose tap toggles between a compact row and a stacked
 * detail view. The swipe actions and the alternate click handler come from the caller. The
 * expanded flag is local state held by each card. In the compact row, each field can be blurred
 * when its property is in hiddenProperties. The expanded view shows the word, transliteration,
 * translation and language as plain text. The private CardText helper applies the optional blur
 * and limits each field to two lines with an ellipsis.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.boxShadow
import se.misavex.app.components.modifiers.onClick
import se.misavex.app.components.widgets.swipe.SwipeAction
import se.misavex.app.components.widgets.swipe.SwipeableActionsBox
import se.misavex.app.theme.LIST_GAP
import se.misavex.app.theme.Theme
import se.misavex.app.util.Platform
import se.misavex.app.util.prettify
import se.misavex.model.CardItem
import se.misavex.model.CardProperty

@Composable
fun CardItem(
    card: CardItem,
    hiddenProperties: Set<CardProperty> = emptySet(),
    startActions: List<SwipeAction> = emptyList(),
    endActions: List<SwipeAction> = emptyList(),
    onAltClick: () -> Unit = {},
    front: @Composable () -> Unit = {}
) {
    // Starts collapsed and lives only in this composition, so it resets to false if the card
    // leaves composition and comes back.
    var expanded by remember { mutableStateOf(false) }

    SwipeableActionsBox(
        modifier = Modifier.onClick(onAltClick = onAltClick) { expanded = !expanded },
        startActions = startActions,
        endActions = endActions,
        backgroundColor = Color.Transparent
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .boxShadow(
                    Theme.shadowColor,
                    offset = DpOffset(0.dp, (-4).dp),
                    radius = 11.dp,
                    MaterialTheme.shapes.large
                )
                .background(MaterialTheme.colorScheme.surface)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LIST_GAP)
        ) {
            // In the compact row, the weights 2, 1.8 and 2 (plus 1 on desktop) share the width
            // left after front() and the 24dp gaps. On other platforms the word column gets 2/5.8
            // of that space.
            if (!expanded) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    front()

                    CardText(
                        text = "${card.article ?: ""} ${card.word}".trim(),
                        modifier = Modifier.weight(2f),
                        blur = hiddenProperties.contains(CardProperty.WORD)
                    )

                    CardText(
                        text = card.transliteration ?: "",
                        modifier = Modifier.weight(1.8f),
                        blur = hiddenProperties.contains(CardProperty.TRANSLITERATION),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize
                    )

                    CardText(
                        text = card.translation,
                        modifier = Modifier.weight(2f),
                        blur = hiddenProperties.contains(CardProperty.TRANSLATION)
                    )

                    // The language column appears only on desktop and is never blurred, since no
                    // blur flag is passed.
                    if (Platform.isDesktop()) {
                        CardText(
                            text = card.language,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            } else {
                // A Box lets front() sit at the top start, layered over the centred word row, so
                // it does not shift the word off centre.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    front()

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("${card.article ?: ""} ${card.word}".trim())
                    }
                }
            }
            // These detail lines are not blurred, so every hidden property becomes readable once
            // the card is expanded. The transliteration line is skipped when it is null.
            if (expanded) {
                card.transliteration?.let {
                    Text(it)
                }
                Text(card.translation)
                Text(card.language.prettify())
            }
        }
    }
}

@Composable
private fun CardText(
    text: String,
    modifier: Modifier = Modifier,
    blur: Boolean = false,
    fontSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize
) {
    // A 16dp blur with Unbounded edges is not clipped to the text's bounds. When blur is false,
    // the plain Modifier adds nothing to the chain.
    val blurModifier = if (blur) Modifier.blur(16.dp, BlurredEdgeTreatment.Unbounded) else Modifier

    // maxLines 2 with an ellipsis caps each column's height, so a long field cannot make the row
    // taller than two lines.
    Text(
        text = text,
        modifier = modifier.then(blurModifier),
        fontSize = fontSize,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 2
    )
}
