/*
 * Requests the follower list's next page during scrolling. It reads item positions from the
 * RecyclerView's LinearLayoutManager and calls loadMore on the activity's view model.
 */
package ui.profile.followeruser

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersActivity

internal class FollowerUsersScrollListener(
    private val activity: FollowerUsersActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any other layout manager throws ClassCastException.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        with(activity) {
            val viewModel = this@FollowerUsersScrollListener.activity.viewModel
            // Only the SUCCESS state lets a request through, so scroll callbacks during a load do
            // not start another one.
            if (viewModel.loadState !== LoadState.SUCCESS) {
                return
            }
            // Request the next page once the last visible item is within 5 of the end
            if (lastVisibleItem + 5 >= totalItemCount) {
                viewModel.loadMore()
            }
        }
    }
}
