/*
 * Adds a delete icon button to a movie row that hands the row's item back to the caller.
 */
package app.playlist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.MovieRowDeleteButton(
    onDelete: (PlaylistItemUiModel) -> Unit,
    item: PlaylistItemUiModel
) {
    // The end padding is 8dp and the button is centered vertically in the row. A tap passes this
    // exact item to onDelete. The icon has a localized content description.
    IconButton(
        modifier = Modifier
            .padding(end = 8.dp)
            .align(Alignment.CenterVertically),
        onClick = { onDelete(item) },
        content = { Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete)) }
    )
}
