/*
 * Draws the header at the top of the playlist detail list. It shows the title, an optional
 * description and the creation date. Next comes either the playlist's public or private status,
 * when uiState.isMe is true, or the owner row. A tappable sort-order control and a divider close
 * the header. The title, date and visibility come from the playlist parameter, while the
 * description, owner, isMe and ordering come from uiState.
 */
package app.playlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import app.theme.themeColors
import app.ui.compose.ListDivider
import app.ui.formatDateJapanese
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.data.entity.response.User

@Composable
fun LazyItemScope.PlaylistHeaderItem(
    playlist: MoviePlaylist,
    uiState: PlaylistDetailUiState,
    onClickOwner: (User) -> Unit,
    onClickSort: () -> Unit
) {
    Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {

        // The padding is 16dp at the start and end, 28dp on top and 8dp at the bottom, which gives
        // the title extra space above.
        Text(
            modifier = Modifier.padding(16.dp, 28.dp, 16.dp, 8.dp),
            color = themeColors().primary,
            text = playlist.title,
            style = MaterialTheme.typography.titleLarge
        )

        // The description is read from uiState's playlist, not from the playlist parameter. A null
        // description adds no Text and no spacing.
        uiState.moviePlaylist.description?.let {
            Text(
                modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 8.dp),
                color = themeColors().secondary,
                text = it,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // createdAt is formatted by formatDateJapanese and inserted into the created_at string.
        // FontWeight(400) overrides the label style's weight.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            color = themeColors().secondary,
            text = stringResource(R.string.created_at, playlist.createdAt.formatDateJapanese()),
            style = MaterialTheme.typography.labelSmall
                .copy(fontWeight = FontWeight(400))
        )

        // When isMe is true, playlist.isPublic picks the public or private label. Otherwise the
        // owner row is shown, or nothing at all if the owner is null.
        if (uiState.isMe) Text(
            modifier = Modifier.padding(0.dp, 24.dp, 0.dp, 16.dp),
            color = themeColors().primary,
            text = stringResource(
                if (playlist.isPublic) R.string.playlist_public
                else R.string.playlist_private
            ),
            style = MaterialTheme.typography.titleMedium
        )
        else uiState.moviePlaylist.owner?.let { UserItem(it, onClickOwner) }

        Box(Modifier.fillMaxWidth().padding(8.dp), Alignment.TopEnd) {
            // The clickable covers both the label and the arrow, so a tap on either calls
            // onClickSort.
            Row(
                Modifier.align(Alignment.CenterEnd).clickable(onClick = onClickSort),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    color = themeColors().secondary,
                    text = stringResource(R.string.display_order),
                    style = MaterialTheme.typography.titleSmall
                )

                Icon(
                    painter = when (uiState.playlistOrdering) {
                        // Only ASCENDING shows the up arrow. Every other ordering value shows the
                        // down arrow.
                        PlaylistOrdering.ASCENDING -> painterResource(R.drawable.ic_arrow_drop_up_24dp)
                        else -> painterResource(R.drawable.ic_arrow_drop_down_24dp)
                    },
                    contentDescription = null
                )
            }
        }

        ListDivider()
    }
}
