/*
 * Draws a movie saved on the device as a row of three icon-and-count pairs for plays, cheers and
 * gift points, followed by its upload date.
 */
package profile.uploadedcontent.ui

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
import app.event.CachedMovie
import app.ui.formatDateJapanese
import java.util.Date
import jp.co.oblato.fenleno.R

@Composable
fun LocalMovieItemContent(uploadedMovie: CachedMovie) {
    // The row starts with 12dp of padding and 4dp at the top; the gaps between pairs come from
    // each later icon's 8dp start padding, and each icon leaves 2dp before its number.
    Row(modifier = Modifier.padding(start = 12.dp, top = 4.dp), verticalAlignment = Alignment.CenterVertically ) {
        Icon(
            painter = painterResource(R.drawable.ic_played_count_16dp),
            contentDescription = stringResource(R.string.played_count),
            modifier = Modifier.padding(end = 2.dp)
        )
        Text(text = 0.toString(), style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal))
        Icon(
            painter = painterResource(R.drawable.ic_cheer_16dp),
            contentDescription = stringResource(R.string.cheer_count),
            modifier = Modifier.padding(start = 8.dp, end = 2.dp)
        )
        Text(text = 0.toString(), style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal))
        Icon(
            painter = painterResource(R.drawable.ic_gift_16dp),
            contentDescription = stringResource(R.string.gift_point_amount),
            modifier = Modifier.padding(start = 8.dp, end = 2.dp)
        )
        Text(text = 0.toString(), style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal))
    }
    // This Text sits outside the Row, so where it lands depends on the caller's layout; createdAt
    // goes through java.util.Date and formatDateJapanese into the upload_at string.
    Text(text = stringResource(R.string.upload_at, Date(uploadedMovie.createdAt).formatDateJapanese()), modifier = Modifier.padding(start = 16.dp), style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal))
}
