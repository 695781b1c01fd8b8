package app.menu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.lifecycle.ViewModel
import eventdetail.ItemAccessor
import app.home.followingmovie.ItemContentLambda
import profile.uploadedcontent.ui.IndexedListMapper
import app.section.MaxLineSpanLambda
import app.section.MaxLineSpanLambdaCopy
import app.section.SectionDetailUiState
import app.section.UiStateGridItemLambda
import app.artistsongs.ArtistSongsUiState
import app.ui.compose.LoadingFooter
import app.ui.compose.MovieGridCell
import app.ui.compose.SongItem
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel
import kotlin.jvm.internal.Lambda

/**
 * Builds the content of a lazy list or grid; mode 4 builds the section detail grid, mode 7 the
 * artist songs list.
 */
class SectionListBuilder private constructor(
    val mode: Int,
    val source: Any,
    val content: Any,
    val index: Int,
    val handler: Any,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Used for grid mode 4. The Function2 click goes into source, the state into content and the
     * view model into handler, which the footer casts to SectionDetailViewModel.
     */
    constructor(data: Any, onItemClick: Function2<*, *, *>, index: Int, viewModel: ViewModel, mode: Int) : this(mode, onItemClick, data, index, viewModel)

    /**
     * Mode 7. source is the songs state, content the load-more action and handler the song click.
     */
    constructor(songsState: ArtistSongsUiState, onItemClick: Function1<*, *>, onLoadMore: Function0<*>, index: Int) : this(7, songsState, onLoadMore, index, onItemClick)

    override fun invoke(receiver: Any?) {
        // Only the listed modes build list content. Every other value goes to the grid overload,
        // so the receiver must then be a LazyGridScope.
        when (mode) {
            0, 1, 2, 5, 6, 7, 8 -> invoke(receiver as LazyListScope)
            else -> invoke(receiver as LazyGridScope)
        }
    }

    fun invoke(scope: LazyListScope) {
        when (mode) {
            7 -> {
                val artistSongsUiState = source as ArtistSongsUiState
                val songs = artistSongsUiState.songs
                val onItemClick = handler as (SongUiModel) -> Unit
                // Artist songs have no header. The rows come first, then the footer while more
                // pages remain.
                scope.items(
                    songs.size,
                    null,
                    IndexedListMapper(songs) { null },
                ) { i -> SongItem(songs[i], onClick = onItemClick) }
                if (!artistSongsUiState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = { LoadingFooter(artistSongsUiState.loadState, content as () -> Unit) },
                    )
                }
            }

        }
    }

    /**
     * Grid footers receive a view model rather than a load-more function. Each header and footer
     * passes its own span lambda, which decides its width instead of the default single cell.
     */
    fun invoke(scope: LazyGridScope) {
        when (mode) {
            4 -> {
                val data = content as SectionDetailUiState
                // The header comes before the movies so it stays first. Its width comes from
                // MaxLineSpanLambda.
                scope.item(
                    span = MaxLineSpanLambda,
                    content = { UiStateGridItemLambda(data)(this) },
                )
                val movies = data.movies as List<Movie>
                val onItemClick = source as (List<Movie>, Int) -> Unit
                scope.items(
                    movies.size,
                    null,
                    null,
                    ItemAccessor(movies, 2),
                ) { i -> MovieGridCell(movies[i], onClick = { onItemClick(movies, i) }) }
                if (!data.loadState.endOfPaginationReached) {
                    // The cast to SectionDetailViewModel happens only when the footer is emitted.
                    scope.item(
                        span = MaxLineSpanLambdaCopy,
                        content = { ItemContentLambda(3, data, handler as SectionDetailViewModel).renderItem(this) },
                    )
                }
            }

        }
    }
}
