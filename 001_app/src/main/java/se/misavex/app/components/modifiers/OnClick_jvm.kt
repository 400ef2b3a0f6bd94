/*
 * Attaches a primary click handler and, only when onAltClick is given, a handler for the secondary
 * mouse button. The enabled flag governs both.
 */
package se.misavex.app.components.modifiers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.onClick as skikoOnClick
import androidx.compose.foundation.PointerMatcher
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerButton

@OptIn(ExperimentalFoundationApi::class)
fun Modifier.onClick(
    enabled: Boolean = true,
    onAltClick: (() -> Unit)? = null,
    onClick: () -> Unit
): Modifier = clickable(enabled = enabled, onClick = onClick).then(
    if (onAltClick != null) {
        Modifier.skikoOnClick(
            enabled = enabled,
            matcher = PointerMatcher.mouse(PointerButton.Secondary),
            onClick = onAltClick
        )
    } else {
        // With no alternate handler, this empty Modifier adds nothing to the chain.
        Modifier
    }
)
