/*
 * Returns a suspend block for launching that jumps the tag list to its first item, without
 * animation.
 */
package app.edittags

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

fun scrollToTop(tagListState: LazyListState): suspend CoroutineScope.() -> Unit = {
    tagListState.scrollToItem(index = 0, scrollOffset = 0)
}
