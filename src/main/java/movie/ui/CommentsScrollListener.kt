/*
 * Triggers comment paging: on each scroll it asks the owner fragment's comments view model to load
 * more once the last visible row is within five rows of the end and no load is already running.
 */
package movie.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

class CommentsScrollListener(val owner: LiveMovieFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount
        val threshold = LiveMovieFragment.VISIBLE_THRESHOLD
        // With 40 items and row 35 last visible, 35 + 5 = 40 >= 40, so loading starts.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 5
        val viewModel = this.owner.commentsViewModel
        if (viewModel.loadState != LoadState.LOADING && lastVisibleItemPosition >= itemCount) {
            viewModel.loadMoreComments()
        }
    }
}
