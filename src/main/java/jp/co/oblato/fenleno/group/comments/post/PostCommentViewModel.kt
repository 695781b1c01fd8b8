package jp.co.oblato.fenleno.group.comments.post

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.comment.PostCommentUiState
import app.repository.GroupRepository

class PostCommentViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GroupRepository,
) : ViewModel() {
    /**
     * Missing or non-numeric "comment_id" becomes -1, and "group_id" below does the same, so
     * neither is ever null.
     */
    val commentId = savedStateHandle.get<String>("comment_id")?.toIntOrNull() ?: -1
    val groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1

    private val _state = mutableStateOf(PostCommentUiState(
    ))

    /**
     * Read-only view; only _state inside this class can replace the value.
     */
    val state: PostCommentUiState
        get() = _state.value
}
