/*
 * Shows a reply icon above the formatted reply count, centered in a column. It has the same layout
 * as the cheer button, but the icon never changes. The count is state.replyCount passed through
 * formatNumber. It is drawn in bold in the small label style, uses the tertiary color from
 * LocalThemeColors.current, and ends in an ellipsis when it overflows.
 */
package app.group.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalThemeColors
import app.ui.formatNumber
import jp.co.oblato.fenleno.R

@Composable
fun ReplyButton(state: GroupCommentUiModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_group_comment_reply),
            contentDescription = stringResource(R.string.reply_count),
        )
        Text(
            text = formatNumber(state.replyCount),
            style = MaterialTheme.typography.labelSmall,
            color = LocalThemeColors.current.tertiary,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
