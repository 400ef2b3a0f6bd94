/*
 * Fixed brand colors for the app theme, each built from 0–255 red, green and blue values with full
 * opacity.
 */
package se.misavex.app.theme

import androidx.compose.ui.graphics.Color as ComposeColor

object Color {
    val primary = ComposeColor(43, 175, 106)
    val primaryVariant = ComposeColor(73, 186, 127)
    val secondary = ComposeColor(231, 231, 231)

    val darkSurface = ComposeColor(23, 24, 28)
    val lightSurface = ComposeColor(23, 24, 28)

    val error = ComposeColor(214, 120, 121)

    val white = ComposeColor(245, 245, 247)
    val black = ComposeColor(29, 29, 31)

    val lightModeShadow = ComposeColor(171, 171, 171)
    /**
     * Dark mode uses pure black for shadows, unlike the custom RGB values above.
     */
    val darkModeShadow = ComposeColor.Black
}
