package app.managemembers

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel

// Kind 0 -> loadMembers
// Other kinds -> onScrollToEnd: loads the next page only while idle and more pages remain
class LoadMembersReference(private val viewModel: ManageMembersViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.loadMembers()
            else -> {
                val s = viewModel.getState()
                // Loads only in NotLoading state with pages left, so repeated scroll-end calls
                // during a load add no requests.
                if (s.loadState is PagingLoadState.NotLoading && !s.loadState.endOfPaginationReached) {
                    viewModel.loadMembers()
                }
            }
        }
    }
}
