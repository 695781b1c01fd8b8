/*
 * Shows a movie feed item's statistics. A row holds three icon-and-count pairs, and a separate
 * upload-date text follows it. Every text uses labelSmall at weight 400.
 */
package app.group.feed

import androidx.compose.foundation.layout.Row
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

import jp.co.oblato.fenleno.R

/** Row of played, cheer and gift counts, followed by the upload date. */
@Composable internal fun MovieFeedItemStats(item: MovieFeedItem) {
    // Vertical centring lines each icon up with the count text beside it.
    Row(Modifier.padding(start = 12.dp, top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The string resource is the icon's content description. The first icon has no start
        // padding.
        Icon(painterResource(R.drawable.ic_played_count_16dp), stringResource(R.string.played_count), Modifier.padding(end = 2.dp))
        Text(item.playedCount, style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400)))
        // The 8dp start padding separates this pair from the previous count.
        Icon(painterResource(R.drawable.ic_cheer_16dp), stringResource(R.string.cheer_count), Modifier.padding(start = 8.dp, end = 2.dp))
        Text(item.cheerCount, style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400)))
        Icon(painterResource(R.drawable.ic_gift_16dp), stringResource(R.string.gift_point_amount), Modifier.padding(start = 8.dp, end = 2.dp))
        // The gift icon is paired with brireToAmount.
        Text(item.brireToAmount, style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400)))
    }
    // This text lies outside the Row. It is inset 16dp, against the row's 12dp, and upload_at is
    // formatted with item.date.
    Text(stringResource(R.string.upload_at, item.date), Modifier.padding(start = 16.dp), style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400)))
}
