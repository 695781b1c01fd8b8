/*
 * A no-argument callback that loads blocked users: kind 0 always loads, and any other kind loads
 * only when paging is idle and not yet at its end.
 */
package app.blockusers

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel

class BlockUsersFunctionRef(
    private val model: BlockUsersViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> model.loadBlockedUsers()
            else -> {
                val pagingState = model.uiState.pagingState
                // For example, a NotLoading state whose endOfPaginationReached is true makes the
                // call do nothing, so repeated end-of-list callbacks stop loading.
                if (pagingState is PagingLoadState.NotLoading && !pagingState.endOfPaginationReached) {
                    model.loadBlockedUsers()
                }
            }
        }
    }
}
