/*
 * Wraps view model operations as no-argument callbacks, chosen by kind, for use as click and
 * paging handlers.
 */
package app.eventdetail

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel

/**
 * [SelectEventDetailViewModel] の操作を kind ごとに呼び出す関数オブジェクト。
 *
 * - 0, 1: updateState
 * - 2: getEventAndGroupRequestStatus
 * - 3: reloadMovies（ページキーを破棄し、再読み込み中にしてから取得）
 * - 4, 5: getMovies
 * - それ以外: onScrollToEnd（最終ページ未到達時のみ次ページを読み込む）
 */
class SelectEventDetailActions(
    private val viewModel: SelectEventDetailViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> viewModel.updateState()
            2 -> viewModel.getEventAndGroupRequestStatus()
            3 -> {
                // Label is cleared and moviesRefreshing is set before getMovies is called, so the
                // UI state shows refreshing before the fetch starts.
                viewModel.label = null
                viewModel.uiState.value = viewModel.uiState.value.copy(moviesRefreshing = true)
                viewModel.getMovies()
            }
            4, 5 -> viewModel.getMovies()
            else -> {
                val moviesState = viewModel.uiState.value.moviesLoadState
                // Example: NotLoading with endOfPaginationReached false fetches the next page,
                // while any other state or an ended list does nothing, which avoids duplicate
                // requests.
                if (moviesState is PagingLoadState.NotLoading && !moviesState.endOfPaginationReached) {
                    viewModel.getMovies()
                }
            }
        }
    }
}
