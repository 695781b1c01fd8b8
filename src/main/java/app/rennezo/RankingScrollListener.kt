/*
 * Triggers paging for GiftSenderRankingDialog from scroll events. It reads the
 * LinearLayoutManager's item count and last visible position on each scroll.
 */
package app.rennezo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agreeterms.ui.AppUtils
import jp.co.oblato.fenleno.data.entity.LoadState

/**
 * Requests the next ranking page when the list is scrolled close to its end.
 */
class RankingScrollListener(
    val fragment: GiftSenderRankingDialog
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = AppUtils.getLayoutManagerChecked(
            recyclerView,
            "recyclerView",
            "null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager"
        ) as LinearLayoutManager

        val totalItems = layoutManager.getItemCount()
        var lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        val viewModel = fragment.viewModel
        // For example, with 20 items and last visible position 15, 15 + 5 >= 20, so loadMore runs.
        // Requiring SUCCESS stops later scroll events from starting another load while one is
        // LOADING.
        if (viewModel.loadState == LoadState.SUCCESS &&
            lastVisibleItem + 5 >= totalItems) {
            viewModel.loadMore()
        }
    }
}
