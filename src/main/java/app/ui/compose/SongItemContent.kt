/*
 * Shows a song as one row: a provider icon followed by the song's description on a single line.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel

/**
 * Implements a composable function type, so an instance can be passed wherever a no-argument
 * composable slot is expected.
 */
internal class SongItemContent(private val song: SongUiModel) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(start = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description, and its 2dp end padding
            // spaces it from the text.
            Image(
                painter = painterResource(R.drawable.ic_song_provider),
                contentDescription = null,
                modifier = Modifier.padding(end = 2.dp)
            )

            // With softWrap off and maxLines set to 1, a long description is cut off with an
            // ellipsis instead of wrapping.
            Text(
                text = song.description,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontWeight = FontWeight(400),
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
