/*
 * Pages the badges list from RecyclerView scroll events: on each scroll it reads the item count
 * and the last visible position, and asks the activity's BadgesViewModel for more only while its
 * load state is SUCCESS.
 */
package app.badges2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.badge.BadgesActivity
import jp.co.oblato.fenleno.profile.badge.BadgesViewModel

class BadgesScrollListener(private val activity: BadgesActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws if the RecyclerView has no layout manager or uses one that is not a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        // For example, with 40 items a last visible position of 35 triggers loading, because 35 +
        // 5 >= 40.
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val viewModel = activity.viewModel
        // Load more once the last visible item is within five of the end.
        if ((viewModel as BadgesViewModel).loadState == LoadState.SUCCESS && lastVisibleItem + 5 >= totalItemCount) {
            viewModel.loadMore()
        }
    }
}
