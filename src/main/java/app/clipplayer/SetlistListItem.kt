/*
 * Renders one row of the archive's setlist. A tap anywhere on the row reports this song. The title
 * fills the width that the trailing icon leaves free, and the icon is given the whole screen
 * state.
 */
package app.clipplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.data.entity.response.Setlist

/** One song of the archive's setlist; the selected one carries a check mark. */
@Composable
fun SetlistListItem(
    setlist: Setlist,
    onSetlistClick: (Setlist) -> Unit,
    uiState: ClipLorneMexUiState,
) {
    // clickable comes before padding, so the 16dp inset lies inside the touch area and a tap on
    // the margin still reports the song.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSetlistClick(setlist) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title only the width the icon leaves, and a long title is cut to
        // one line with an ellipsis, so the icon is never pushed out.
        Text(
            text = setlist.title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The icon gets the whole uiState with this setlist and decides on its own whether to mark
        // the row.
        SelectedSetlistIcon(uiState, setlist)
    }
}
