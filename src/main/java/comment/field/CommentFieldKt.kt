/*
 * Compose pieces for writing a comment: two text fields that show mentions through a
 * MentionVisualTransformation built from the given users and carry a send button, plus a list of
 * suggested users to pick from. Text, enabled state and users all come from the caller, and these
 * functions only draw them and report edits, sends and picks through callbacks.
 */
package comment.field

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.comment.MentionVisualTransformation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import app.ui.compose.ListDivider
import app.theme.AppColors
import app.ui.compose.TextFieldWithValue
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.User

@Composable
fun CommentField(
    inputContent: TextFieldValue,
    onInputContentChange: (TextFieldValue) -> Unit,
    mentionUsers: List<User>,
    enabled: Boolean,
    onPostButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on mentionUsers, so the transformation is rebuilt only when a different list is
    // passed, not on every recomposition or keystroke.
    val mentionVisualTransformation = remember(mentionUsers) {
        MentionVisualTransformation(mentionUsers)
    }
    // The Box takes its size from modifier and the 48dp button, since a matchParentSize child does
    // not take part in measuring it; the field then fills that area with the button over its
    // bottom-right corner.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        TextFieldWithValue(
            value = inputContent,
            onValueChange = onInputContentChange,
            modifier = Modifier.matchParentSize(),
            visualTransformation = mentionVisualTransformation,
        )
        // enabled both blocks clicks and picks the tint below, so a disabled button shows color14
        // instead of the primary color.
        IconButton(
            onClick = onPostButtonClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(48.dp),
            enabled = enabled,
        ) {
            Icon(
                imageVector = Icons.Default.Send,
                contentDescription = stringResource(id = R.string.action_send),
                tint = if (enabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    AppColors.color14
                },
            )
        }
    }
}

@Composable
fun ReplyCommentField(
    inputContent: TextFieldValue,
    onInputContentChange: (TextFieldValue) -> Unit,
    mentionUsers: List<User>,
    enabled: Boolean,
    onPostButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val mentionVisualTransformation = remember(mentionUsers) {
        MentionVisualTransformation(mentionUsers)
    }
    // Unlike CommentField, the button sits in the field's trailing slot, the input grows to at
    // most 5 lines and a reply hint shows while it is empty.
    TextFieldWithValue(
        value = inputContent,
        onValueChange = onInputContentChange,
        modifier = modifier,
        trailingContent = {
            IconButton(onClick = onPostButtonClick, enabled = enabled) { ReplySendButtonIcon(enabled) }
        },
        maxLines = 5,
        placeholder = stringResource(R.string.hint_reply_group_comment),
        visualTransformation = mentionVisualTransformation,
    )
}

@Composable
fun SuggestedUserList(
    users: List<User>,
    onUserClick: (User) -> Unit,
    modifier: Modifier = Modifier,
) {
    // animateContentSize animates the height as suggestions come and go, for example from nothing
    // to a divider plus three rows.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // With no users the column has no items, so not even the divider is drawn.
        if (users.isNotEmpty()) {
            item { ListDivider() }
            items(count = users.size) { index ->
                val user = users[index]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onUserClick(user) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SuggestedUserAvatar(user)
                    SuggestedUserName(user)
                }
            }
        }
    }
}
