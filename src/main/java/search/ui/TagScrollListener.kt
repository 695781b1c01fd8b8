package search.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

class TagScrollListener(private val fragment: TagSearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val viewModel = fragment.tagsViewModel
        // Load the next page once the list is scrolled to within five items of its end
        if (viewModel.loadState.value === LoadState.SUCCESS && lastVisibleItemPosition + 5 >= itemCount) {
            // With 40 items, this fires once position 35 is visible. It never fires while
            // loadState is LOADING.
            viewModel.search()
        }
    }
}
