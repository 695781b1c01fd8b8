/*
 * Triggers the next page of badges while scrolling. It asks the fragment's view model to load more
 * once the list nears its end and the last load succeeded.
 */
package app.badges

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesFragment

class EditBadgesScrollListener(val fragment: EditBadgesFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws if the RecyclerView uses another layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        layoutManager.getItemCount().let { itemCount ->
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val viewModel = fragment.viewModel
            // Request the next page once the last visible item is within 5 of the end
            if (viewModel.loadState === LoadState.SUCCESS) {
                // With 20 items and last visible position 15, 15 + 5 >= 20 requests the next page;
                // at position 14 it does not.
                if (lastVisibleItemPosition + 5 >= itemCount) {
                    viewModel.loadNextBadges()
                }
            }
        }
    }
}
