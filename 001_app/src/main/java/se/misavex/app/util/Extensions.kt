/*
 * Provides Compose helpers: a scroll-direction flag for lazy lists and a formatter that turns
 * constant-style names into sentence case.
 */
package se.misavex.app.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.util.Locale

@get:Composable
val LazyListState.isScrollingUp: Boolean
    get() {
        val previousIndex = remember(this) {
            mutableStateOf(firstVisibleItemIndex)
        }
        val previousScrollOffset = remember(this) {
            mutableStateOf(firstVisibleItemScrollOffset)
        }
        return remember(this) {
            derivedStateOf {
                // Each evaluation compares against the last seen position and then stores the
                // current one, so the result is the direction since the previous change. For
                // example, moving from index 7 to index 5 gives true.
                if (previousIndex.value != firstVisibleItemIndex) {
                    previousIndex.value > firstVisibleItemIndex
                } else {
                    // Within the same item, an equal or smaller offset counts as up, so a list at
                    // rest reads as scrolling up.
                    previousScrollOffset.value >= firstVisibleItemScrollOffset
                }.also {
                    previousIndex.value = firstVisibleItemIndex
                    previousScrollOffset.value = firstVisibleItemScrollOffset
                }
            }
        }.value
    }

/**
 * For example, "MULTIPLE_CHOICE" becomes "multiple choice" and then "Multiple choice".
 */
fun String.prettify() =
    replace("_", " ").lowercase().replaceFirstChar {
        it.uppercase()
    }
