/*
 * Asks ArtistDetailFragment's view model for more when the list nears its end and the last load
 * succeeded.
 */
package app.artist2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

class ScrollPagingListener(private val fragment: ArtistDetailFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // The SUCCESS check blocks repeat calls while a load runs; for example, 40 items with item
        // 35 last visible gives 40 ≥ 40, which triggers a call.
        if (fragment.viewModel.loadState == LoadState.SUCCESS && lastVisibleItem + 5 >= totalItemCount) {
            fragment.viewModel.loadArtistDetail()
        }
    }
}
