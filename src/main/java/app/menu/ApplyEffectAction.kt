/*
 * Fills the add-to-playlist lazy list from the screen state. An instance is passed where a
 * LazyListScope block is expected, and invoke emits an optional header item followed by one keyed
 * item per playlist.
 */
package app.menu

import addtoplaylist.ui.AddButton
import addtoplaylist.ui.AddToPlaylistUiModel
import addtoplaylist.ui.AddToPlaylistUiState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.Button
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R

/**
 * The add-to-playlist list: a create-playlist button (unless the screen only adds), then one row
 * per playlist with its add button.
 */
class ApplyEffectAction(
    private val state: AddToPlaylistUiState,
    private val onCreateClick: () -> Unit,
    @Suppress("unused") private val changed: Int,
    private val onAddClick: (AddToPlaylistUiModel) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // When the screen only adds, the create button and its divider are left out, so the list
        // starts with the first playlist.
        if (!state.isAddOnly) {
            scope.item {
                Button(onClick = onCreateClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.playlist_create))
                }
                ListDivider()
            }
        }
        // Keying by playlist id keeps each row's state when playlists are added or reordered.
        // Duplicate ids would make the lazy list throw.
        scope.items(state.playlists, key = { it.id }) { model ->
            Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the texts the row's leftover width, so the add button keeps its
                // own size at the end.
                Column(Modifier.weight(1f)) {
                    Text(model.title)
                    // A null description shows no second line.
                    model.description?.let { Text(it) }
                }
                AddButton(model, onAddClick)
            }
            // Every row, the last one included, is followed by a divider.
            ListDivider()
        }
    }
}
