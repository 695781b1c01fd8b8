/*
 * Asks the view model for the next page of follow users when the list is scrolled near its end.
 */
package profile.followuser.coroutine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followuser.FollowUsersActivity

class InfiniteScrollListener(
    private val activity: FollowUsersActivity,
) : RecyclerView.OnScrollListener() {
    companion object {
        /**
         * How many items from the end the last visible position may be before loading starts.
         */
        private const val THRESHOLD = 5
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val viewModel = activity.viewModel
        // Loads only when a next cursor exists and the state is SUCCESS, not LOADING or failed.
        // With 20 items, last visible position 15 triggers it, since 15 + 5 >= 20.
        if (viewModel.nextCursor != null && viewModel.loadState == LoadState.SUCCESS && (lastVisibleItem + THRESHOLD >= totalItemCount)) {
            viewModel.loadMore()
        }
    }
}
