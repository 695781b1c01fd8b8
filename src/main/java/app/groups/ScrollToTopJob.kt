/*
 * Suspends until the given list jumps, without animation, to its first item.
 */
package app.groups

import androidx.compose.foundation.lazy.LazyListState

class ScrollToTopJob(
    val listState: LazyListState,
) {
    suspend operator fun invoke() {
        listState.scrollToItem(0)
    }
}
