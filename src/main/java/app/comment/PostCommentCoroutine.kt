/*
 * Updates a comment through the repository inside viewModelScope, setting commentPosting first and
 * then storing the returned comment as commentUpdatedEvent.
 */
package app.comment

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel
import kotlinx.coroutines.launch

internal fun PostCommentViewModel.postComment(text: String) = viewModelScope.launch(PostCommentErrorHandler(this, 1)) {
    uiState.value = currentState.copy(commentPosting = true)
    val comment = repository.updateComment(groupId, commentId, text)
    uiState.value = currentState.copy(commentUpdatedEvent = comment)
}
