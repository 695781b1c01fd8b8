/*
 * Draws one event row with a round image, the title, a users-and-movies summary, the holding
 * period and a status badge. The event's holding status picks the title color, badge text and
 * badge background in one step, and those values feed the title and badge. The whole row is one
 * click target for onClick. An optional content slot is drawn last, over the top-right corner.
 */
package app.group2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import app.theme.AppColors
import app.theme.FenlenoTheme
import app.ui.compose.CircleIcon
import app.ui.formatNumber
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.EventHoldingStatus

/**
 * グループのイベント一覧アイテムです.
 *
 * @param event 画面に表示するイベント情報.
 * @param onClick タップ時のイベント.
 * @param modifier コンポーザブルに対して適用される修飾子を表します.
 * @param content アイテムの右上に重ねて表示するコンテントを表します.
 */
@Composable
fun GroupEventItem(
    event: GroupEventUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null,
) {
    // Read once for the title colors below. The badge backgrounds and secondary text instead come
    // from AppUtils.themeColors() and AppColors.
    val colors = FenlenoTheme.colors
    // Destructures into title color, string resource id and badge background. Because this when is
    // an expression, it must cover every status, so a new status will not compile until it gets a
    // branch here. For example, END gives a tertiary title, the end label and a surface badge.
    val (titleColor, holdingText, holdingBgColor) = when (event.holdingStatus) {
        EventHoldingStatus.BEFORE -> Triple(
            colors.primary,
            R.string.holding_status_before,
            AppUtils.themeColors().surface
        )

        // Only the held status has its own badge color, AppColors.color01. The other two statuses
        // use the theme surface.
        EventHoldingStatus.HELD -> Triple(
            colors.primary,
            R.string.holding_status_held,
            AppColors.color01
        )

        EventHoldingStatus.END -> Triple(
            colors.tertiary,
            R.string.holding_status_end,
            AppUtils.themeColors().surface
        )
    }

    // TopEnd alignment pins the optional content to the top-right corner of the row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The column's weight(1f) takes the width left over after the icon and badge, so the badge
        // stays at the end however long the title is. The badge clips before painting its
        // background, so the color gets rounded corners, and it pads afterwards, so the padding is
        // colored too.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon
            CircleIcon(
                url = event.imageUrl
            )

            // Text Information
            Column(Modifier.weight(1f)) {
                // Title
                Text(
                    text = event.title,
                    color = titleColor,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )

                // Only the title and the summary have a gap between them. The summary and the
                // period are stacked directly.
                Spacer(Modifier.height(4.dp))

                // Summary
                Text(
                    text = stringResource(
                        R.string.format_event_summary,
                        formatNumber(event.usersCount),
                        formatNumber(event.moviesCount)
                    ),
                    color = AppUtils.themeColors().tertiary,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight(400),
                    )
                )

                // Holding Period
                Text(
                    text = stringResource(
                        R.string.format_holding_period,
                        event.startsAt,
                        event.endsAt
                    ),
                    color = AppUtils.themeColors().tertiary,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight(400),
                    )
                )
            }

            // Holding Status
            Text(
                text = stringResource(holdingText),
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = holdingBgColor)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // Invoked after the Row, so the content is drawn on top of it. When content is null,
        // nothing extra is drawn.
        content?.invoke()
    }
}
