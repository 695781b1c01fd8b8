/*
 * Loads a reply thread into ReplyCommentViewModel state. It publishes LOADING, then fetches the
 * root comment and the first reply page at the same time. It asks which of the page's reply ids
 * are cheered, then stores the replies and both paging cursors. It finishes by publishing a single
 * SUCCESS state that keeps the fields it does not name.
 */
package app.comments

import agreeterms.ui.AppUtils
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import app.group.comments.GroupCommentUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 返信コメントの一覧を取得する。
 */
internal class LoadReplyCommentsLambda(
    private val viewModel: ReplyCommentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * 親コメントの情報と、返信コメントの一覧を並行して取得する。
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val viewModel = viewModel
        viewModel.state.value = viewModel.getState().copy(loadState = LoadState.LOADING)
        // Both async blocks start before either await, so the two requests overlap. Awaiting the
        // root comment first only fixes the order in which results are read.
        val rootCommentAsync = coroutineScope.async(block = FetchReplyCommentLambda(viewModel))
        val pageAsync = coroutineScope.async(block = LoadInitialPageJob(viewModel))
        val rootComment = GroupCommentUiModel(rootCommentAsync.await())
        val page = pageAsync.await()
        val responseComments = page.results
        val ids = ArrayList<Int>()
        for (item in responseComments) {
            AppUtils.addBoxedInt(item.id, ids)
        }
        val likedIds = viewModel.repository.getCheeredCommentIds(viewModel.groupId, ids)
        val comments = ArrayList<GroupCommentUiModel>()
        for (responseComment in responseComments) {
            val model = GroupCommentUiModel(responseComment)
            // expanded records membership in the cheered set, and ToggleCheerLambda later reads it
            // to choose addCheer or deleteCheer. For example, with likedIds {7} and replies 7 and
            // 8, only reply 7 gets expanded true.
            model.expanded = likedIds.contains(responseComment.id)
            comments.add(model)
        }
        viewModel.setComments(comments)
        // A null cursor means there is no page in that direction, and it becomes
        // endOfPaginationReached in the final state.
        viewModel.olderCursor = page.previous
        viewModel.newerCursor = page.next
        // Finds the list index of replyCommentId. With ids [10, 11, 12] and replyCommentId 11 the
        // result is 1. With no match it stays null and no scroll position is emitted.
        var initialPosition: Int? = null
        var index = -1
        for (comment in viewModel.getComments()) {
            index++
            if (comment.id == viewModel.replyCommentId) {
                initialPosition = index
                break
            }
        }
        viewModel.replyCommentId = null
        // refreshing returns to false here, which ends a refresh started by ReplyCommentActionRef.
        // replyCommentsCount takes the page's total count, not the size of the loaded list.
        viewModel.state.value = viewModel.getState().copy(
            loadState = LoadState.SUCCESS,
            previousPageLoadState = PagingLoadState.NotLoading(viewModel.olderCursor == null),
            nextPageLoadState = PagingLoadState.NotLoading(viewModel.newerCursor == null),
            refreshing = false,
            rootComment = rootComment,
            replyCommentsCount = page.count,
            scrollToPositionEvent = initialPosition,
        )
    }

}
