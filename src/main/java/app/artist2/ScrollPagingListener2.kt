/*
 * Asks ArtistSongsFragment's view model for more when the list nears its end; the cast throws
 * unless the list uses a LinearLayoutManager.
 */
package app.artist2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

class ScrollPagingListener2(private val fragment: ArtistSongsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        // Fires only in SUCCESS and within five items of the end: with 20 items, item 14 last
        // visible gives 19 < 20 and no call, while item 15 gives 20 and a call.
        if (fragment.viewModel.loadState == LoadState.SUCCESS && lastVisibleItem + 5 >= totalItemCount) {
            fragment.viewModel.loadArtistDetail()
        }
    }
}
