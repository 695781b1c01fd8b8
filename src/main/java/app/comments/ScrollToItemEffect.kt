/*
 * Smoothly scrolls the list to the given index, suspending until done.
 */
package app.comments

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemEffect(listState: LazyListState, index: Int) {
    listState.animateScrollToItem(index)
}
