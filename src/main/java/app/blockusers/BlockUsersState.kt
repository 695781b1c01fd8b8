package app.blockusers

import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The blocked users loaded so far, their total count, the paging state and an error to show once. */
data class BlockUsersState(
    val pagingState: PagingLoadState,
    val users: List<BlockUserItem>,
    val count: Int,
    val error: Throwable?,
)
