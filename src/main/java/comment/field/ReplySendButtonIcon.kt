/*
 * Draws the reply send icon, tinted with the primary theme color when active and AppColors.color14
 * otherwise, with the same send description CommentField uses.
 */
package comment.field

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import jp.co.oblato.fenleno.R

@Composable
fun ReplySendButtonIcon(active: Boolean) {
    Icon(
        imageVector = Icons.Default.Send,
        contentDescription = stringResource(id = R.string.action_send),
        tint = if (active) {
            MaterialTheme.colorScheme.primary
        } else {
            AppColors.color14
        }
    )
}
