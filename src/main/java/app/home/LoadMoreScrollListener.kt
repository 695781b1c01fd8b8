/*
 * Calls the view model's loadMore whenever a scroll leaves the last visible card within five
 * positions of the summed section view types, but only while the state is SUCCESS.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState

internal class LoadMoreScrollListener(
    private val fragment: RecommendedMoviesFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val viewTypesCount = fragment.viewModel.uiState.value?.sections?.sumOf { (it as HomeModel).viewType } ?: 0

        // 表示している一番下のカードのindexを取得
        val last = layoutManager.findLastVisibleItemPosition()
        // Example: view types summing to 12 and a last visible index of 7 give 12 >= 12, so
        // loadMore runs.
        if (fragment.viewModel.uiState.value?.loadState == LoadState.SUCCESS && last + 5 >= viewTypesCount) {
            fragment.viewModel.loadMore()
        }
    }
}
