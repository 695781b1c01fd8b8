/*
 * Starts paging when the user scrolls near the bottom of the notification list by asking the
 * fragment's view model for the next page.
 */
package app.notification.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

class AccountNotificationScrollListener(
    private val fragment: AccountNotificationFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Works only with a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (fragment.viewModel.loadState == LoadState.SUCCESS) {
            // Request the next page once the last visible item is within 5 of the end
            val offsetItemCount = lastVisibleItem + 5
            // With 20 items, a last visible position of 15 gives 20 >= 20 and loads more, while 14
            // gives 19 and waits; in any state other than SUCCESS no request is made.
            if (offsetItemCount >= itemCount) {
                fragment.viewModel.loadMore()
            }
        }
    }
}
