/*
 * Maps a horizontal swipe offset to an action on the revealed side, splitting the total width
 * among that side's actions by their weights.
 */
package se.misavex.app.components.widgets.swipe

import kotlin.math.abs

data class ActionFinder(
    val left: List<SwipeAction>,
    val right: List<SwipeAction>,
) {
    fun actionAt(offset: Float, totalWidth: Int): SwipeActionMeta? {
        if (offset == 0f) {
            return null // Nothing is swiped
        }
        // A negative offset picks the right-side list; a positive one picks the left.
        val isActionOnRight = offset < 0
        val list = if (isActionOnRight) right else left
        return actionAt(
            actions = list,
            offset = abs(offset).coerceAtMost(totalWidth.toFloat()),
            totalWidth = totalWidth
        )?.let {
            SwipeActionMeta(
                value = it,
                isOnRightSide = isActionOnRight,
            )
        }
    }

    /**
     * Walks the actions and adds up the width each one gets from its weight, then returns the
     * first action whose running total reaches the offset; with weights 1 and 3 over 400 px, the
     * bounds are 100 and 400, so offset 150 picks the second action.
     */
    private fun actionAt(
        actions: List<SwipeAction>,
        offset: Float,
        totalWidth: Int
    ): SwipeAction? {
        if (actions.isEmpty()) return null
        val weightSum = actions.sumOf { it.weight }
        var offsetSum = 0.0
        actions.forEach { action ->
            val widthRatio = action.weight / weightSum
            val width = widthRatio * totalWidth
            offsetSum += width
            if (offset <= offsetSum) {
                return action
            }
        }
        error("Couldn't find any swipe action. Width=$totalWidth, offset=$offset, actions=$actions")
    }
}
