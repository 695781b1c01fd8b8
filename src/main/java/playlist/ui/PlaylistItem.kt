/*
 * Renders a single playlist entry as a padded, full-width column, with a divider emitted after the
 * column rather than inside it.
 */
package playlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist

/** One row of a playlists list: its title and whether it is public; a tap passes its id. */
@Composable
internal fun PlaylistItem(playlist: MoviePlaylist, onClick: (Any?) -> Unit) {
    // The clickable modifier comes before the padding, so the whole row, including its 16 dp
    // padding, takes the tap and not only the text.
    Column(Modifier.fillMaxWidth().clickable { onClick(playlist.id) }.padding(16.dp)) {
        Text(playlist.title, style = MaterialTheme.typography.titleMedium)
        // The label's string resource is picked from isPublic and shown in the smaller labelSmall
        // style under the titleMedium title.
        Text(
            stringResource(if (playlist.isPublic) R.string.playlist_public else R.string.playlist_private),
            style = MaterialTheme.typography.labelSmall,
        )
    }
    // The divider is a sibling of the column, so it lies outside the tappable, padded area.
    ListDivider()
}
