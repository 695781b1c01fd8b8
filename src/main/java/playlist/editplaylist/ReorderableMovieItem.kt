/*
 * Draws one playlist row in edit mode: a selection checkbox, the movie and a drag handle. The
 * class holds the item, the callback and the shared reorder state, and invoke() draws them, so a
 * caller builds it and calls it straight away inside a ReorderableItem scope. The checkbox reads
 * item.selected.value and only reports taps through onCheckedChange. It never writes the selection
 * itself, so a tick appears only after the caller updates that value.
 */
package playlist.editplaylist

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.playlist.ui.PlaylistItemUiModel
import app.ui.compose.MovieItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import jp.co.oblato.fenleno.R

class ReorderableMovieItem(
    private val item: PlaylistItemUiModel,
    private val onCheckedChange: (PlaylistItemUiModel, Boolean) -> Unit,
    private val reorderableState: ReorderableLazyListState,
) {

    @Composable
    @Suppress("LongMethod")
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The start padding keeps the checkbox off the row's leading edge, matching the
            // handle's end padding on the trailing side.
            Checkbox(
                checked = item.selected.value,
                onCheckedChange = { checked -> onCheckedChange(item, checked) },
                modifier = Modifier.padding(start = 8.dp),
            )
            // Drag input sits only on the handle icon, so the checkbox and movie keep their own
            // touch handling.
            MovieItem(item.movie, trailingContent = {
                Icon(
                    painter = painterResource(R.drawable.ic_drag_handle_24dp),
                    contentDescription = stringResource(id = R.string.action_reorder),
                    modifier = Modifier
                        .detectReorder(reorderableState)
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            })
        }
    }
}
