package comment.field

import androidx.compose.ui.text.input.TextFieldValue

/** The named-argument copy of CommentFieldUiState (a Java class), for its Kotlin callers. */
fun CommentFieldUiState.copy(
    inputContent: TextFieldValue = this.inputContent,
    mentionUsers: List<*> = this.mentionUsers,
    postButtonEnabled: Boolean = this.postButtonEnabled,
    suggestedUsers: List<*> = this.suggestedUsers,
    postButtonClickedEvent: String? = this.postButtonClickedEvent,
    error: Throwable? = this.error,
    postingText: String? = postButtonClickedEvent,
) = CommentFieldUiState(inputContent, mentionUsers, postButtonEnabled, suggestedUsers, postingText, error)
