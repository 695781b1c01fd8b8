package jp.co.oblato.fenleno.group.detail

import app.group.comments.GroupCommentUiModel
import app.group.copy
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.GroupViewModel

/**
 * Kind 0: page change, kind 1: cheer button click, other kinds: comment filter check box change.
 */
class GroupViewModelCallback(
    private val viewModel: GroupViewModel,
    private val kind: Int
): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The page is stored in the group state before the tab is loaded.
                viewModel.setGroupState(viewModel.getGroupState().copy(selectedPage = value as GroupTab))
                viewModel.loadForCurrentTab()
            }

            1 -> {
                val comment = value as GroupCommentUiModel
                // Without a group id the click is dropped.
                viewModel.cheerComment(comment)
            }

            else -> {
                val filterComments = value as Boolean
                // A filter change is ignored while comments are loading. Otherwise the list is
                // emptied and the description cleared before comments are reloaded with the new
                // filter.
                if (viewModel.getCommentsState().loadState != PagingLoadState.Loading) {
                    viewModel.commentsState.value = viewModel.getCommentsState().copy(
                        comments = emptyList<Any>(),
                        filterComments = filterComments
                    )
                    viewModel.groupDescription = null
                    viewModel.loadComments()
                }
            }
        }
    }
}
