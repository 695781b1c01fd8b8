/*
 * Builds the edit-mode rows of a playlist into a lazy list from one immutable UI state snapshot.
 * Each row uses the same key, the item id, for the lazy list and for the drag state, so the
 * reorder state and the list agree on which row is which. Selection changes and delete taps go
 * back to the caller through onSelect and onDelete; nothing here changes the state.
 */
package playlist.editplaylist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.playlist.ui.PlaylistDetailUiState
import app.ui.compose.LoadingFooter
import app.ui.compose.PagingPlaceholderWithText
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import jp.co.oblato.fenleno.R

/**
 * The playlist's rows below the header: a placeholder while the list is empty, otherwise one
 * draggable row per item and a paging footer while more pages remain.
 */
fun LazyListScope.editPlaylistItems(
    viewState: PlaylistDetailUiState,
    reorderableState: ReorderableLazyListState,
    onDelete: () -> Unit,
    onSelect: (Int, Boolean) -> Unit,
) {
    if (viewState.playlistItems.isEmpty()) {
        item {
            PagingPlaceholderWithText(
                viewState.playlistItemsLoadState,
                {},
                stringResource(R.string.placeholder_empty_movies),
                modifier = Modifier.fillParentMaxSize(),
            )
        }
        // The early return keeps the delete button and the loading footer out of the empty state;
        // the placeholder fills the parent and shows the load state itself.
        return
    }
    // MovieKeySelector and the ReorderableItem key both resolve to movie.id, so a dragged row and
    // its list entry share one key.
    items(items = viewState.playlistItems, key = MovieKeySelector) { movie ->
        ReorderableItem(reorderableState, key = movie.id) { _ ->
            ReorderableMovieItem(movie, { item, checked -> onSelect(item.id, checked) }, reorderableState)()
        }
    }
    // The delete action is offered while items are selected.
    if (viewState.deleteItemIds.isNotEmpty()) {
        item { DeleteItemsButton(onDelete) }
    }
    // The footer is appended whenever more pages remain, whatever the current load state;
    // LoadingFooter is given that state to decide what to show.
    if (!viewState.playlistItemsLoadState.endOfPaginationReached) {
        item {
            LoadingFooter(viewState.playlistItemsLoadState, {})
        }
    }
}

@Composable
private fun DeleteItemsButton(onDelete: () -> Unit) {
    TextButton(onClick = onDelete, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.action_delete), color = MaterialTheme.colorScheme.error)
    }
}
