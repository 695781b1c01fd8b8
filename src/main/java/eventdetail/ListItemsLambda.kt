/*
 * Supplies the body of each lazy list or grid item as an untyped four-argument function that
 * receives scope, index, Composer and change flags. The public invoke sends kind 0 to the grid
 * lambda and every other kind to the list lambda. The list lambda then picks one of four row
 * layouts by kind and reads items[index] as that layout's entity. What first and second hold
 * depends entirely on kind, so a caller pairing the wrong values with a kind fails at runtime when
 * they are cast.
 */
package eventdetail

import actions.SelectAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.event.CachedMovie
import clickactions.ItemClickAction
import app.clipplayer.ClipLorneMexUiState
import cliparchive.SetlistTrailingLambda
import app.ui.compose.ListDivider
import components.MovieGridItem
import draggable.DragState
import draggable.DraggableItem
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.data.entity.response.Setlist
import labels.LabelLambda
import playlistfilter.PlaylistSelection
import playlistfilter.SelectedPlaylist
import app.playlist.ui.PlaylistItemUiModel
import playlistrow.PlaylistRowLambda
import settingsui.CachedMovieAction
import settingsui.CachedMovieItem

// Item content of lazy lists and grids; kind 0 is a grid item, the other kinds list items.
@Suppress("UNCHECKED_CAST")
class ListItemsLambda(
    val items: List<*>,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Grid form: the full movie list goes into first and the click callback into second, while
     * movies supplies the cells.
     */
    constructor(
        movies: List<*>,
        allMovies: List<*>,
        onMovieClick: Function2<*, *, *>,
    ) : this(movies, allMovies, onMovieClick, 0)

    /**
     * The index is a position in items, handed to the click action together with the list held in
     * first; both lists must line up for a click to reach the shown movie.
     */
    private val gridItem: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        MovieGridItem(
            items[index] as Movie,
            MovieItemClickLambda(second as Function2<*, *, *>, first as List<*>, index, 0),
            showDetails = true,
        )
    }

    private val listItem: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (kind) {
            // Kind 1: first is a one-argument callback that the click action receives along with
            // the setlist, and second is the clip player state used by the trailing content.
            1 -> {
                val setlist = items[index] as Setlist
                val state = second as ClipLorneMexUiState
                ListItem(
                    headlineContent = { LabelLambda(setlist, 8)(currentComposer, 0) },
                    modifier = Modifier.clickable(onClick = ItemClickAction(19, first as Function1<*, *>, setlist)),
                    trailingContent = { SetlistTrailingLambda(state, setlist)(currentComposer, 0) },
                    colors = ListItemDefaults.colors(trailingIconColor = MaterialTheme.colorScheme.primary),
                )
            }
            // Kind 2: first is a DragState shared by every row and second the move callback; each
            // row is wrapped in DraggableItem under its own key.
            2 -> {
                val item = items[index] as PlaylistItemUiModel
                val dragState = first as DragState
                val onMove = second as Function2<*, *, *>
                DraggableItem(dragState, item.key) {
                    PlaylistRowLambda(item, onMove, dragState)(currentComposer, 0)
                }
            }
            // Kind 3: first and second are separate one-argument callbacks, wrapped with selectors
            // 0 and 1, and each is bound to this row's movie.
            3 -> {
                val movie = items[index] as CachedMovie
                CachedMovieItem(
                    movie,
                    CachedMovieAction(first as Function1<*, *>, movie, 0),
                    CachedMovieAction(second as Function1<*, *>, movie, 1),
                )
                // A divider follows every cached movie row, the last one included.
                ListDivider()
            }
            else -> {
                val playlist = items[index] as MoviePlaylist
                // A null selection, or any PlaylistSelection that is not a SelectedPlaylist,
                // becomes null here, which leaves every chip unselected.
                val selectedPlaylist = (first as PlaylistSelection?) as? SelectedPlaylist
                // Selection is matched by id only: with a selected playlist of id 5, only the chip
                // whose playlist has id 5 is marked.
                val isSelected = selectedPlaylist != null && selectedPlaylist.id == playlist.id
                FilterChip(
                    selected = isSelected,
                    onClick = SelectAction(selectedPlaylist, playlist, 7, second as Function1<*, *>),
                    label = { LabelLambda(playlist, 16)(currentComposer, 0) },
                )
            }
        }
    }

    // A composable lambda compiles to a function taking the Composer and its change flags last.
    fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (listItem as (LazyItemScope, Int, Composer, Int) -> Unit)(scope, index, composer, changed)
    }

    /**
     * Index and flags arrive boxed and are read through Number.toInt; a non-numeric p2 or p4, or a
     * wrong scope type, throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 ->
                (gridItem as (LazyGridItemScope, Int, Composer, Int) -> Unit)(
                    p1 as LazyGridItemScope,
                    (p2 as Number).toInt(),
                    p3 as Composer,
                    (p4 as Number).toInt(),
                )
            else -> invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        }
    }
}
