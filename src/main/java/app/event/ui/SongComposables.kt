/*
 * Draws the song lists of an event screen from a list of SongUiModel passed in on each call,
 * holding no state of its own. EditableSongs shows a header with a label and an error-coloured
 * notice. Below it, it shows either a hint or the songs separated by dividers, followed by an add
 * button while there is room. Songs draws a read-only list in which every item carries a SongIcon
 * in its trailing slot. SongIcon draws a circular sing badge with a caption and hands its song to
 * an optional callback.
 */
package app.event.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import app.ui.compose.ListDivider
import app.ui.compose.SongItem
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel

@Composable
fun EditableSongs(
    modifier: Modifier = Modifier,
    songs: List<SongUiModel>,
    onAddButtonClick: () -> Unit,
    onRemoveClick: ((SongUiModel) -> Unit)? = null,
) {
    // An empty list draws no add button, so the whole column becomes the add target instead; once
    // songs exist, only the explicit button below the list adds.
    val rowModifier = if (songs.isEmpty()) {
        modifier
            .fillMaxWidth()
            .clickable(onClick = onAddButtonClick)
    } else {
        modifier
            .fillMaxWidth()
    }
    Column(
        modifier = rowModifier,
    ) {
        // The header row places the section label and the notice side by side, top-aligned with
        // 4dp between them.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                stringResource(R.string.event_songs),
                color = AppUtils.themeColors().secondary,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                stringResource(R.string.cannot_be_deleted_after_publication),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        if (songs.isEmpty()) {
            Text(
                text = stringResource(R.string.hint_event_songs),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = AppUtils.themeColors().secondary,
                style = MaterialTheme.typography.bodyLarge,
            )
        } else {
            // A null onRemoveClick gives each item a null trailing slot and so no remove action;
            // otherwise each item gets a lambda bound to its own song.
            songs.forEachIndexed { index, song ->
                SongItem(song = song, trailing = onRemoveClick?.let { { EditableSongActionContent(it, song) } })
                // Dividers go only between items: with three songs, indices 0 and 1 get one and
                // index 2 does not, so two are drawn.
                if (index < songs.size - 1) {
                    ListDivider()
                }
            }
            // The add button is offered only while fewer than three songs are set
            if (songs.size < 3) {
                // The loop draws no divider after the last song, so this one separates it from the
                // add button; with two songs, that makes two dividers in total.
                ListDivider()
                TextButton(
                    onClick = onAddButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.action_add)) }
            }
        }
    }
}

@Composable
fun Songs(
    songs: List<SongUiModel>,
    onSongClick: ((SongUiModel) -> Unit)? = null,
    onIconClick: ((SongUiModel) -> Unit)? = null,
) {
    // Every item gets the badge plus a 16dp spacer as its trailing content, while a null
    // onSongClick is handed to SongItem unchanged.
    songs.forEachIndexed { index, song ->
        SongItem(
            song = song,
            onClick = onSongClick,
            trailing = {
                SongIcon(song, onIconClick)
                Spacer(Modifier.width(16.dp))
            },
        )
        if (index < songs.size - 1) {
            ListDivider()
        }
    }
}

@Composable
fun SongIcon(song: SongUiModel, onClick: ((SongUiModel) -> Unit)? = null) {
    // Clicks are enabled only when a callback exists, so without one the badge ignores taps.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable(enabled = onClick != null) { onClick?.invoke(song) },
    ) {
        // Modifier order builds a ring: the border and the onPrimary fill cover the full 48dp
        // circle, and after the 3dp padding the primary fill covers an inner 42dp disc (48 − 2×3).
        Box(
            modifier = Modifier
                .size(48.dp)
                .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
                .background(MaterialTheme.colorScheme.onPrimary, CircleShape)
                .padding(3.dp)
                .background(MaterialTheme.colorScheme.primary, CircleShape)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_sing_32dp),
                contentDescription = stringResource(id = R.string.action_sing),
                tint = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            stringResource(R.string.movie_menu_sing),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
