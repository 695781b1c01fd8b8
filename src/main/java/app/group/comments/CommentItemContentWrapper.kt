/*
 * Picks CommentContent for kind 0 and CommentItem for any other kind, passing state, content and
 * modifier through unchanged.
 */
package app.group.comments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CommentItemContentWrapper(
    kind: Int,
    state: GroupCommentUiModel,
    content: () -> Unit,
    modifier: Modifier,
) {
    when (kind) {
        0 -> CommentContent(state, content, modifier)
        else -> CommentItem(state, content, modifier)
    }
}
