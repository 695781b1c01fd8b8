/*
 * Scroll listener that sets the fragment's initialized flag to whether the last list item is
 * visible, updating it only while a scroll is in progress.
 */
package app.audience

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.live.audience.AudienceFragment

class LastItemScrollListener(private val fragment: AudienceFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            return
        }

        // Requires a LinearLayoutManager; any other type makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val chatMessagesCount = layoutManager.itemCount
        // Turns the last visible position into a count: with 10 items and position 9 visible, 10
        // >= 10 gives true.
        val visibleItemsCount = layoutManager.findLastVisibleItemPosition() + 1
        val isLastItemVisible = visibleItemsCount >= chatMessagesCount
        fragment.initialized = isLastItemVisible
    }
}
