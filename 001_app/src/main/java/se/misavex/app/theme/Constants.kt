/*
 * Shared spacing, in density-independent pixels, used between list items.
 */
package se.misavex.app.theme

import androidx.compose.ui.unit.dp

val LIST_GAP = 8.dp
