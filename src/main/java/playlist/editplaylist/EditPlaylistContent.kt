package playlist.editplaylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.playlist.ui.PlaylistDetailUiState
import app.playlist.ui.PlaylistItemUiModel
import app.ui.compose.LoadingFooter
import app.ui.compose.PagingPlaceholderWithText
import reorder.DragState
import reorder.ReorderableItem
import jp.co.oblato.fenleno.R

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed directly as a lazy list's
 * content block.
 */
class EditPlaylistContent(
    private val viewState: PlaylistDetailUiState,
    private val onMove: (PlaylistItemUiModel) -> Unit,
    private val onDelete: (PlaylistItemUiModel) -> Unit,
    private val onSelect: (PlaylistItemUiModel) -> Unit,
    private val onReorderStart: () -> Unit,
    private val onReorderEnd: () -> Unit,
    private val onRetry: () -> Unit,
    private val onScrollEnd: () -> Unit,
    private val dragState: DragState,
    private val onItemDrop: (PlaylistItemUiModel, Boolean) -> Unit,
) : (LazyListScope) -> Unit {

    @Suppress("LongMethod")
    override fun invoke(scope: LazyListScope) {
        // The header is always the first item, whether or not the list is empty.
        scope.item {
            Header(viewState, onReorderStart, onReorderEnd, onRetry, onMove, onDelete, onSelect)
        }

        // An empty list shows a full-size placeholder instead of rows, and no separate loading
        // footer is added.
        if (viewState.playlistItems.isEmpty()) {
            scope.item {
                PagingPlaceholderWithText(
                    (viewState.playlistItemsLoadState),
                    onScrollEnd,
                    stringResource(R.string.placeholder_empty_movies),
                    modifier = Modifier.fillParentMaxSize(),
                )
            }
        } else {
            val movies = viewState.playlistItems
            scope.items(
                items = movies,
                key = MovieKeySelector,
                itemContent = { movie ->
                    ReorderableItem(dragState, key = movie.id) { isDragging ->
                        ReorderableMovieItem(movie, onItemDrop, dragState = dragState)(this, isDragging)
                    }
                },
            )

            // The footer appears only while more pages remain.
            if (!viewState.playlistItemsLoadState.endOfPaginationReached) {
                scope.item {
                    LoadingFooter(viewState.playlistItemsLoadState, onScrollEnd)
                }
            }
        }
    }
}
