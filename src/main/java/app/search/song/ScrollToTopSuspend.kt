package app.search.song

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls both the outer scroll state and the song list back to the top.
 */
class ScrollToTopSuspend(private val scrollState: ScrollState,
                         private val listState: LazyListState) {

    /**
     * Both calls suspend, so the list is reset only after the outer scroll finishes.
     */
    suspend fun scrollToTop() {
        scrollState.scrollTo(0)
        listState.scrollToItem(0)
    }
}
