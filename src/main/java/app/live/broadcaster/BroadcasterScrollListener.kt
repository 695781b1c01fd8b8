/*
 * Sets the fragment's isAtEnd flag while the user drags or a fling settles, but never while the
 * list is idle.
 */
package app.live.broadcaster

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment

class BroadcasterScrollListener(private val fragment: BroadcasterFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val count = manager.itemCount
            val pos = manager.findLastVisibleItemPosition()
            // For example, with 10 items and index 9 as the last visible one, 9 + 1 >= 10 gives
            // true.
            fragment.isAtEnd = pos + 1 >= count
        }
    }
}
