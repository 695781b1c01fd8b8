/*
 * Runs one view-model action chosen by kind. Kind 0 closes the rank dialog by clearing
 * setGarneRaDialog, and 1 always fetches entries. Any other kind fetches only when paging is idle
 * and the end has not been reached.
 */
package app.garnera

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel

class SetEventRankingViewModelAction(
    private val viewModel: SetEventRankingViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.mutableUiState.value = viewModel.uiState.copy(setGarneRaDialog = null)
            1 -> viewModel.getEventEntries()
            else -> {
                val state = viewModel.uiState.loadState
                if (state is PagingLoadState.NotLoading && !state.endOfPaginationReached) {
                    viewModel.getEventEntries()
                }
            }
        }
    }
}
