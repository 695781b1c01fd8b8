/*
 * Lays out one row of item statistics: three icon-and-number pairs for viewers, cheers and gift
 * points, then the start date pushed to the right end. Every text uses labelSmall with its weight
 * forced to Normal, and each count goes through formatNumber before display.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.formatDateJapanese
import app.ui.formatNumber
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel

/**
 * アーカイブアイテムの視聴者数などを表示する行のレイアウト
 */
@Composable
fun LorneMexItemContent(item: LorneMexUiModel) {
    // The 14dp start and 4dp top padding offset the row, and vertical centring lines up the 16dp
    // icons with the text beside them.
    Row(modifier = Modifier.padding(start = 14.dp, top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // 視聴者数
        Icon(
            painter = painterResource(id = R.drawable.ic_viewer_16dp),
            contentDescription = stringResource(id = R.string.viewer_count),
            modifier = Modifier.padding(end = 2.dp)
        )
        // Each icon has 2dp end padding before its number, and each later icon adds 8dp start
        // padding, so groups sit 8dp apart.
        Text(
            text = formatNumber(item.viewerCount),
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal)
        )
        // 応援数
        Icon(
            painter = painterResource(id = R.drawable.ic_cheer_16dp),
            contentDescription = stringResource(id = R.string.cheer_count),
            modifier = Modifier.padding(start = 8.dp, end = 2.dp)
        )
        Text(
            text = formatNumber(item.cheerCount),
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal)
        )
        // ギフトポイント数
        Icon(
            painter = painterResource(id = R.drawable.ic_gift_16dp),
            contentDescription = stringResource(id = R.string.gift_point_amount),
            modifier = Modifier.padding(start = 8.dp, end = 2.dp)
        )
        // The gift point figure is read from brireToAmount.
        Text(
            text = formatNumber(item.brireToAmount),
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal)
        )
        // 放送日時
        Spacer(modifier = Modifier.weight(1f))
        // The weighted Spacer takes all leftover width, which places this date at the row's end.
        // The 16dp start padding keeps a gap from the counts even when nothing is left over.
        // started_at receives the Japanese-formatted date as its only format argument.
        Text(
            text = stringResource(
                id = R.string.started_at,
                item.startedAt.formatDateJapanese()
            ),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal)
        )
    }
}
