/*
 * Loads one page of group comments, either the first page by group id and the current filter or a
 * later page from the next value kept in viewModel.groupDescription. It then marks each comment as
 * cheered using a second repository lookup and publishes the merged comments state.
 */
package app.group

import app.group.comments.GroupCommentUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.GroupViewModel

class LoadGroupComments(private val viewModel: GroupViewModel, private val groupId: Int) {

    suspend operator fun invoke() {
        // This is read before groupDescription is overwritten below, so it records whether this
        // call continues an earlier page and must append to it rather than replace it.
        val isPreviousLoading = viewModel.groupDescription != null
        val apiResponse = viewModel.groupDescription?.let {
            viewModel.groupRepository.getCommentsByGroupId(it)
        } ?: viewModel.groupRepository.getComments(
            groupId, viewModel.getCommentsState().filterComments
        )
        // Cheered ids are requested only for the ids on this page and passed as an ArrayList.
        val cheeredComments = viewModel.groupRepository.getCheeredCommentIds(
            groupId, ArrayList(apiResponse.results.map { it.id }))
        // A null next ends paging, and the following invoke starts again from the first page.
        viewModel.groupDescription = apiResponse.next
        val comments = apiResponse.results.map { comment ->
            GroupCommentUiModel(comment).apply {
                isCheered = cheeredComments.contains(comment.id)
            }
        }
        // NotLoading gets true once no next value remains, which marks the end of the list.
        var commentsState = viewModel.getCommentsState().copy(
            loadState = PagingLoadState.NotLoading(viewModel.groupDescription == null),
            comments = comments
        )
        // distinctBy keeps the first occurrence, so an already shown comment is kept over a later
        // duplicate.
        if (isPreviousLoading) {
            // Append the new page to the comments already shown, dropping duplicates
            commentsState = commentsState.copy(
                comments = (viewModel.getCommentsState().comments.filterIsInstance<GroupCommentUiModel>() + comments).distinctBy { it.id }
            )
        }
        viewModel.commentsState.value = commentsState
        viewModel.groupState.value = viewModel.getGroupState().copy(refreshing = false)
    }

}
