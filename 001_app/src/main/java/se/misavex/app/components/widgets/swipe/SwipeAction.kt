package se.misavex.app.components.widgets.swipe

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * One action under a swipeable row: its icon shows on the colored background while the row is
 * dragged, and onSwipe runs when the row is let go past the threshold. Weight is the action's share
 * of the row's width among the actions of its side.
 */
class SwipeAction(
    val icon: Painter,
    val background: Color = Color(0xFF4CAF50),
    val weight: Double = 1.0,
    val onSwipe: () -> Unit,
)
