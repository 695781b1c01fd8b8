package jp.co.oblato.fenleno.group.detail

import androidx.lifecycle.viewModelScope
import app.group.comments.GroupCommentUiModel
import coroutines.CheerExceptionHandler
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.GroupViewModel
import kotlinx.coroutines.launch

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
                // The page is stored in uiState before loadCurrentPage is called.
                val page = value as GroupDetailPage
                viewModel.uiState = viewModel.uiState.copy(page = page)
                viewModel.loadCurrentPage()
            }

            1 -> {
                val comment = value as GroupCommentUiModel
                val groupId = viewModel.groupId
                // Without a group id the click is dropped. A failed cheer goes to
                // CheerExceptionHandler, which receives the comment and the view model.
                if (groupId != null) {
                    viewModel.viewModelScope.launch(CheerExceptionHandler(comment, viewModel)) {
                        viewModel.cheerComment(comment, groupId)
                    }
                }
            }

            else -> {
                val filterComments = value as Boolean
                // A filter change is ignored while comments are loading. Otherwise the list is
                // emptied and the description cleared before comments are reloaded with the new
                // filter.
                if (viewModel.itemsState.loadState != PagingLoadState.Loading) {
                    viewModel.itemsState = viewModel.itemsState.copy(
                        comments = emptyList(),
                        filterComments = filterComments
                    )
                    viewModel.groupDescription = null
                    viewModel.loadComments()
                }
            }
        }
    }
}
