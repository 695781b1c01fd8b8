/*
 * Wraps a MembersViewModel as a no-argument callback whose action is chosen by type.
 */
package app.group.members

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.members.MembersViewModel

internal class MembersViewModelRef(
    private val viewModel: MembersViewModel,
    private val type: Int
) : () -> Unit {

    // 0: loads the next page when scrolled to the end; otherwise loads the members
    private fun dispatch() {
        when (type) {
            0 -> {
                val loadState:PagingLoadState =viewModel.state.loadState
                // Only a NotLoading state that has not reached the end of pagination triggers
                // another load, and any other PagingLoadState makes the call do nothing.
                if (loadState is PagingLoadState.NotLoading) {
                    if (!loadState.endOfPaginationReached)
                        viewModel.loadMembers()
                }
            }

            else -> {
                viewModel.loadMembers()
            }
        }
    }

    override fun invoke() {
        dispatch()
    }
}
