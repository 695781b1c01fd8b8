/*
 * Holds the state of the post-comment screen: the comment and group ids read from navigation
 * arguments, and a Compose state holding a PostCommentUiState that starts with false and all
 * nulls.
 */
package jp.co.oblato.fenleno.group.comments.post

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.comment.PostCommentUiState
import app.repository.GroupRepository

class PostCommentViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: GroupRepository,
) : ViewModel() {
    /**
     * A missing or non-numeric argument gives -1, for groupId as well.
     */
    val commentId = savedStateHandle.get<String>("comment_id")?.toIntOrNull() ?: -1
    val groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1

    val uiState: MutableState<PostCommentUiState> =
        mutableStateOf(PostCommentUiState(false, null, null, null, null, null))
    val currentState: PostCommentUiState get() = uiState.value
}
