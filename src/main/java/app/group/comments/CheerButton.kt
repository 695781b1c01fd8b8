/*
 * Shows a cheer icon above the formatted cheer count, centered in a column. The icon is filled
 * when state.expanded is true and empty otherwise. The count is drawn in bold in the small label
 * style, using AppColors.color05.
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
import app.theme.AppColors
import app.ui.formatNumber
import jp.co.oblato.fenleno.R

@Composable
fun CheerButton(state: GroupCommentUiModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(
                if (state.expanded) {
                    R.drawable.ic_group_comment_cheer_filled
                } else {
                    R.drawable.ic_group_comment_cheer_empty
                }
            ),
            contentDescription = stringResource(R.string.cheer_count),
        )
        // cheerCount.value goes through formatNumber, and text wider than the space ends in an
        // ellipsis.
        Text(
            text = formatNumber(state.cheerCount.value),
            style = MaterialTheme.typography.labelSmall,
            color = AppColors.color05,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
