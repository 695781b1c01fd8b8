/*
 * Wraps the view model's load calls as a no-argument callback, chosen by kind.
 */
package app.songdetail

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel

// kind 0: retry all loads, 1: load movies, other: load the next page on scroll end.
internal class RetryScrollActionReference(private val receiver: SongDetailViewModel?, val kind: Int) : () -> Unit {
    override fun invoke() {
        val songDetailViewModel = receiver!!
        when (this.kind) {
            0 -> {
                songDetailViewModel.loadSong()
                songDetailViewModel.loadMovies()
                songDetailViewModel.loadFavoriteState()
            }
            1 -> songDetailViewModel.loadMovies()
            else -> {
                // Requests a page only when idle and more pages remain, so repeated scroll-end
                // events do nothing while a request runs or after the last page.
                if (songDetailViewModel.uiState.loadState is PagingLoadState.NotLoading && !songDetailViewModel.uiState.loadState.endOfPaginationReached) {
                    songDetailViewModel.loadMovies()
                }
            }
        }
    }
}
