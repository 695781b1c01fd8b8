/*
 * Composables for one row of a comment list. CommentItem turns its id- and model-taking callbacks
 * into the no-argument callbacks of GroupCommentItem, then draws a divider below the row.
 * GroupCommentItem lays out the avatar beside a column of name, date, text and action buttons.
 */
package app.group.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalThemeColors
import app.ui.compose.CircleIcon
import app.ui.compose.ListDivider

/** One comment of a group's board: the author, the date, the text, then its reply and cheer counts. */
@Composable
fun GroupCommentItem(
    comment: GroupCommentUiModel,
    onClick: () -> Unit = {},
    onCheerClick: () -> Unit = {},
    onReplyClick: () -> Unit = {},
    onUserClick: () -> Unit = {},
) {
    // The clickable comes before the padding, so the tap area and ripple cover the padded space.
    // Taps on the avatar and the buttons inside go to their own handlers.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp)) {
        CircleIcon(comment.userPhotoUrl, onClick = onUserClick)
        // weight(1f) gives the text column all the width the avatar leaves free, so long text
        // wraps instead of pushing the row wider.
        Column(Modifier.weight(1f).padding(start = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(comment.username, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
            Text(comment.date, color = LocalThemeColors.current.tertiary, style = MaterialTheme.typography.labelSmall)
            CommentBody(comment)
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Column(Modifier.clickable(onClick = onReplyClick)) { ReplyButton(comment) }
                // The cheer tap is enabled only while comment.visible is true.
                CommentActionButton(comment, onCheerClick)
            }
        }
    }
}

/** A row of the comment list, followed by a divider: a tap opens the thread, the cheer icon cheers. */
@Composable
fun CommentItem(
    comment: GroupCommentUiModel,
    onSelect: (commentId: Int) -> Unit,
    onPlay: (comment: GroupCommentUiModel) -> Unit,
    onRetry: (comment: GroupCommentUiModel) -> Unit,
    onItemAction: (comment: GroupCommentUiModel) -> Unit,
) {
    // The callbacks are matched by position: onPlay goes to the cheer button, onRetry to the reply
    // button, and onItemAction to the avatar.
    GroupCommentItem(comment, { onSelect(comment.id) }, { onPlay(comment) }, { onRetry(comment) }, { onItemAction(comment) })
    ListDivider()
}
