/*
 * Asks the legacy RecyclerView screen's view model for the next artist page when scrolling nears
 * the end, but only after a successful load.
 */
package search.artist.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.search.artist.LegacyArtistsViewModel

class LegacyArtistsScrollListener(private val fragment: LegacyArtistsFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws ClassCastException when the RecyclerView uses another layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val artistsViewModel: LegacyArtistsViewModel = fragment.artistsViewModel
        val totalItemCount = layoutManager.itemCount
        // Adding 5 starts loading early: with 40 items, reaching position 35 gives 40 and triggers
        // it.
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 5

        if (artistsViewModel.loadState == LoadState.SUCCESS &&
            lastVisibleItem >= totalItemCount
        ) {
            artistsViewModel.loadNextPage()
        }
    }
}
