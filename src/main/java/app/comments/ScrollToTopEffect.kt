/*
 * Smoothly scrolls the list to its first item, suspending until finished.
 */
package app.comments

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToTopEffect(
    listState: LazyListState,
) {
    listState.animateScrollToItem(index = 0)
}
