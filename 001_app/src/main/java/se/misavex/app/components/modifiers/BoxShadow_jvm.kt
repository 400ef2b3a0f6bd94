/*
 * Adds a Skia mask-filter blur to a Compose paint. The radius is the blur sigma in pixels, and
 * false keeps canvas transforms from scaling it.
 */
package se.misavex.app.components.modifiers

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.skiaPaint
import org.jetbrains.skia.FilterBlurMode
import org.jetbrains.skia.MaskFilter

fun Paint.blur(radius: Float) {
    skiaPaint.maskFilter = MaskFilter.makeBlur(FilterBlurMode.NORMAL, radius, false)
}
