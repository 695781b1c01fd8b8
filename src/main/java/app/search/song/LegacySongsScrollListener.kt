/*
 * Scroll listener that asks the fragment's songs model for the next page as the list nears its
 * end, but only while the last load succeeded.
 */
package app.search.song

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

class LegacySongsScrollListener(private val fragment: SongsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast assumes the list uses a LinearLayoutManager or a subclass of it.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val songsViewModel = fragment.songsViewModel

        if (songsViewModel.loadState == LoadState.SUCCESS) {
            // With 20 items and item 15 last visible, 15 + 5 = 20 >= 20, so the next page loads.
            val threshold = lastVisibleItem + 5
            if (threshold >= totalItemCount) {
                songsViewModel.loadNextPage()
            }
        }
    }
}
