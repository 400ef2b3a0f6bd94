/*
 * Draws a card header row: a caller-supplied leading slot, then bold titles for word,
 * transliteration and translation, plus a language title on desktop only. A title whose property
 * is in the hidden set is drawn as a crossed-eye icon instead of text. Tapping a title passes its
 * property to the optional callback.
 */
package se.misavex.app.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import se.misavex.app.components.icons.visibilityOff
import se.misavex.app.components.modifiers.boxShadow
import se.misavex.app.theme.Theme
import se.misavex.app.util.Platform
import se.misavex.appResources.Res
import se.misavex.model.CardProperty

/**
 * When onClick is null, all three titles have clicks disabled, so the header only displays.
 */
@Composable
fun CardHeader(
    hiddenProperties: Set<CardProperty> = emptySet(),
    onClick: ((CardProperty) -> Unit)? = null,
    front: @Composable () -> Unit = {}
) {
    val shadowColor = Theme.shadowColor
    // Padding is applied last, so it insets only the content and not the shadow or surface fill.
    Row(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .boxShadow(
                color = shadowColor,
                offset = DpOffset(0.dp, 4.dp),
                radius = 11.dp,
                shape = MaterialTheme.shapes.large
            )
            .background(
                color = MaterialTheme.colorScheme.surface
            )
            .padding(
                start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The front slot has no weight, so it is measured first, and the weighted titles share the
        // width that is left.
        front()
        // On desktop the weights 2, 1.8, 2 and 1 sum to 6.8, so the word title gets about 29% of
        // the free width. Elsewhere the sum is 5.8, which gives it about 34%.
        HeaderText(
            modifier = Modifier
                .weight(2f)
                .clickable(enabled = onClick != null) { onClick?.invoke(CardProperty.WORD) },
            text = Res.string.word,
            hidden = CardProperty.WORD in hiddenProperties
        )
        // Transliteration uses the smaller bodySmall size instead of the bodyMedium default.
        HeaderText(
            modifier = Modifier
                .weight(1.8f)
                .clickable(enabled = onClick != null) { onClick?.invoke(CardProperty.TRANSLITERATION) },
            text = Res.string.transliteration,
            hidden = CardProperty.TRANSLITERATION in hiddenProperties,
            fontSize = MaterialTheme.typography.bodySmall.fontSize
        )
        HeaderText(
            modifier = Modifier
                .weight(2f)
                .clickable(enabled = onClick != null) { onClick?.invoke(CardProperty.TRANSLATION) },
            text = Res.string.translation,
            hidden = CardProperty.TRANSLATION in hiddenProperties
        )
        // The language title has no click handler and can never be hidden.
        if (Platform.isDesktop()) HeaderText(
            modifier = Modifier.weight(1f),
            text = Res.string.language
        )
    }
}

@Composable
private fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    hidden: Boolean = false,
    fontSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize
) {
    // The icon gets the same modifier, so a hidden title keeps its weight and stays clickable.
    // Text is kept to one unwrapped line, and overflow is Visible, so long titles draw past their
    // bounds instead of being cut.
    if (hidden) Icon(
        painter = rememberVectorPainter(Icons.Rounded.visibilityOff),
        contentDescription = null,
        modifier = modifier.size(20.dp)
    ) else Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        softWrap = false,
        maxLines = 1,
        overflow = TextOverflow.Visible
    )
}
