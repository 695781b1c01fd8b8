/*
 * Reloads only while paging is not loading and more pages remain; any other load state does
 * nothing.
 */
package app.groups

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.group.GroupsViewModel

class ScrollToEndReference(
    private val viewModel: GroupsViewModel,
) : () -> Unit {
    override fun invoke() {
        when (val loadState = viewModel.uiState.loadState) {
            is PagingLoadState.NotLoading -> if (!loadState.endOfPaginationReached) {
                viewModel.reload(false)
            }
            else -> Unit
        }
    }
}
