/*
 * Holds the state of a swipe ripple, plus a linear interpolation helper.
 */
package se.misavex.app.components.widgets.swipe

import androidx.compose.ui.graphics.Color

private data class SwipeRipple(
    val isUndo: Boolean,
    val rightSide: Boolean,
    val color: Color,
    val alpha: Float,
    val progress: Float,
)

private fun lerp(start: Float, stop: Float, fraction: Float): Float {
    /**
     * Fraction 0 gives start and 1 gives stop; lerp(0, 10, 0.25) is 2.5.
     */
    return start * (1 - fraction) + stop * fraction
}
