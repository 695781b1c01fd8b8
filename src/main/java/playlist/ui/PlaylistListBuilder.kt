/*
 * Builds LazyList content for two screens from one class, with mode selecting the screen. The
 * primary constructor holds loosely typed slots, and each secondary constructor fills them in a
 * fixed way. invoke then casts each slot back to the type its mode expects. Mode 0 emits an
 * optional button item, then either the playlists or an empty placeholder. Any other mode emits a
 * filter header, one row for each item, and a paging status item.
 */
package playlist.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.garnera.MovieTypeHeader
import app.movies.MovieTypeFilter
import eventdetail.MovieTypeRowItem
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import profile.uploadedcontent.ui.PagingLoadStateItem

/**
 * The casts in invoke only succeed for the slot layout that the matching secondary constructor
 * stores. Other values passed to this public constructor throw ClassCastException.
 */
class PlaylistListBuilder(
    private val mode: Int,
    private val onScrollEnd: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val playlists: Any,
    private val loadState: Any,
    private val modifier: Any
) : (LazyListScope) -> Unit {
    /** Mode 0, the playlists list (PlaylistListKt): create button, playlists, empty placeholder. */
    constructor(
        uiState: PlaylistsUiState, onCreatePlaylistButtonClick: () -> Unit, changed: Int, onRetry: () -> Unit,
        modifier: Modifier, onPlaylistClick: (Any?) -> Unit,
    ) : this(0, onPlaylistClick, onCreatePlaylistButtonClick, uiState, onRetry, modifier)

    /** Mode 1, the movie-type chips (MoviesTypeChips): uploaded movies, then one chip a playlist. */
    constructor(
        state: PagingLoadState, selectedType: MovieTypeFilter, onRetry: () -> Unit, items: List<Any?>,
        onSelect: (MovieTypeFilter) -> Unit,
    ) : this(1, { onSelect(it as MovieTypeFilter) }, onRetry, items, state, selectedType)

    /**
     * Mode 0 is a literal check. Every other mode value takes the chip branch.
     */
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                val state = playlists as PlaylistsUiState
                // In mode 0 the onRetry slot holds onCreatePlaylistButtonClick, so that is the
                // callback the top button item receives. The button appears only when isMe is
                // true.
                if (state.isMe) {
                    scope.item { ProgressItem(onRetry) }
                }
                val items = state.playlists
                if (items.isEmpty()) {
                    // In this mode the load-state slot carries the retry callback.
                    val onEmptyRetry = loadState as () -> Unit
                    val itemModifier = modifier as Modifier
                    scope.item { EmptyStateItem(state, onEmptyRetry, itemModifier) }
                } else {
                    // In mode 0 the onScrollEnd slot holds onPlaylistClick, which is passed to
                    // each playlist row.
                    scope.items(items) { playlist -> PlaylistItem(playlist, onScrollEnd) }
                }
            }
            else -> {
                // In mode 1 the modifier slot holds the selected MovieTypeFilter. It is shared by
                // the header and every row.
                val filter = modifier as MovieTypeFilter
                scope.item { MovieTypeHeader(filter, onScrollEnd) }
                val items2 = playlists as List<Any?>
                scope.items(items2) { item -> MovieTypeRowItem(item, filter, onScrollEnd) }
                val ls = loadState as PagingLoadState
                // The paging status item is added only while more pages remain.
                if (!ls.endOfPaginationReached) {
                    scope.item { PagingLoadStateItem(ls, onRetry) }
                }
            }
        }
    }
}
