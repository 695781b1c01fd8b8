package app.feed.reply

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

class FeedScrollListener(
    private val fragment: FeedListFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val total = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Load the next page once the last visible item is within this many items of the end
        val loadMoreThreshold = 15
        val vm = fragment.viewModel
        val currentState = vm.loadState.value
        // Only loads in SUCCESS, so a load in progress or a failure isn't retriggered. With total
        // 40 and last visible 25, 25 + 15 >= 40 triggers.
        if (currentState == LoadState.SUCCESS && lastVisible + loadMoreThreshold >= total) {
            vm.loadMore()
        }
    }
}
