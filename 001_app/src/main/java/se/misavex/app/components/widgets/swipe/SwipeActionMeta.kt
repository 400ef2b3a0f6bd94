/*
 * Pairs a matched swipe action with the side of the row it sits on.
 */
package se.misavex.app.components.widgets.swipe

data class SwipeActionMeta(
    val value: SwipeAction,
    val isOnRightSide: Boolean,
)
