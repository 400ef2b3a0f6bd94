/*
 * Draws a blurred copy of the shape, offset from it, behind the content, and keeps the shape's own
 * area clear. It then clips the content to that shape. The paint, path and pixel offsets are built
 * once in the cache block and reused on each draw until the cache is rebuilt, for example on a
 * size change.
 */
package se.misavex.app.components.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

fun Modifier.boxShadow(color: Color = DefaultShadowColor, offset: DpOffset, radius: Dp, shape: Shape = RectangleShape) = drawWithCache {

    val shadowPaint = Paint().apply {
        this.color = color
        this.blur(radius.toPx())
    }

    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path().apply {
        addOutline(outline)
    }

    val xPos = offset.x.toPx()
    val yPos = offset.y.toPx()

    onDrawBehind {
        drawIntoCanvas { canvas ->
            // Clip out the shape itself so only the shadow around it is drawn
            withTransform({
                // The clip is set before the translate, so it stays on the unshifted shape while
                // the path is drawn shifted. With a 5dp offset, only the shadow showing right of
                // and below the shape remains.
                clipPath(path, clipOp = ClipOp.Difference)
                translate(xPos, yPos)
            }) {
                canvas.drawPath(path, shadowPaint)
            }
        }
    }
}.clip(shape)
