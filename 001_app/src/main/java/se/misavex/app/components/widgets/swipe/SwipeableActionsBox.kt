/*
 * Keeps the sideways drag offset in an Animatable and clamps each drag delta to the sides that
 * have actions. On every composition it asks ActionFinder which action lies under the current
 * offset. That result colors the background, places the icon, and is the action run when the drag
 * stops.
 */
package se.misavex.app.components.widgets.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Lets the content be dragged sideways: dragging toward the end uncovers startActions, toward the
 * start endActions. Letting go past a quarter of the width runs the action under the pointer; the
 * content then slides back.
 */
@Composable
fun SwipeableActionsBox(
    modifier: Modifier = Modifier,
    startActions: List<SwipeAction> = emptyList(),
    endActions: List<SwipeAction> = emptyList(),
    backgroundColor: Color = Color.Unspecified,
    content: @Composable BoxScope.() -> Unit,
) {
    // The draggable's delta callback is not a suspend function, so each snapTo is launched in this
    // scope.
    val scope = rememberCoroutineScope()
    val offset = remember { Animatable(0f) }
    // The width is in pixels. It is 0 until the first size report, and while it is 0 both clamp
    // bounds are 0, so the content cannot move.
    var width by remember { mutableIntStateOf(0) }
    // The finder is rebuilt only when either action list changes, not on every drag frame.
    val finder = remember(startActions, endActions) { ActionFinder(left = startActions, right = endActions) }
    // Reading offset.value here makes the composable recompose as the offset moves, so the chosen
    // action follows the drag.
    val action = finder.actionAt(offset.value, width)
    val dragState = rememberDraggableState { delta ->
        // A side without actions does not move.
        val min = if (endActions.isEmpty()) 0f else -width.toFloat()
        // Example: width 400 with only endActions gives the range -400 to 0, so a drag toward the
        // end stops at 0.
        val max = if (startActions.isEmpty()) 0f else width.toFloat()
        // Bounds and clamping are computed from the values current at this delta.
        scope.launch { offset.snapTo((offset.value + delta).coerceIn(min, max)) }
    }
    // At release, width 400 needs an absolute offset above 100 to run the action found in the last
    // composition. The offset animates back to 0 whether or not an action ran.
    Box(
        modifier = modifier
            .onSizeChanged { width = it.width }
            .background(action?.value?.background ?: backgroundColor)
            .draggable(
                state = dragState,
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    if (abs(offset.value) > width / 4f) action?.value?.onSwipe?.invoke()
                    offset.animateTo(0f, tween(animationDurationMs))
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // With no action under the offset, only the background color and the content are drawn.
        action?.let {
            Box(
                modifier = Modifier.matchParentSize().padding(horizontal = 24.dp),
                contentAlignment = if (it.isOnRightSide) Alignment.CenterEnd else Alignment.CenterStart,
            ) {
                // The icon sits at the end edge for right-side actions and at the start edge
                // otherwise, inset by 24 dp.
                Image(painter = it.value.icon, contentDescription = null, modifier = Modifier.size(24.dp))
            }
        }
        // The lambda form of offset reads offset.value while placing the content, which moves it
        // by the rounded pixel offset.
        Box(
            modifier = Modifier.offset { IntOffset(offset.value.roundToInt(), 0) },
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}
