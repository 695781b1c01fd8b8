/*
 * Loads one page of followed movies into the view model's state. It first marks the state Loading.
 * It then fetches either the first page or the page at the stored cursor, merges the results,
 * saves the next cursor and publishes the list. The copy helper below builds each new state from
 * the current one.
 */
package app.home.followingmovie

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel

suspend fun loadMoviesPageSuspend(viewModel: FollowingMoviesViewModel) {
    viewModel.uiState.value = viewModel.getState().copy(loadState = PagingLoadState.Loading)
    val cursor = viewModel.cursor
    val response = if (cursor != null) viewModel.repository.searchMovies(cursor) else viewModel.repository.fetchFollowingMovies()

    // A null cursor means a first load: the new results replace the list and lastUpdated is
    // stamped.
    val list = if (cursor == null) {
        viewModel.lastUpdated = System.currentTimeMillis()
        response.results
    } else {
        // Merge the new page with the movies already shown, dropping duplicate ids
        val seen = HashSet<Any?>()
        val list2 = arrayListOf<Movie>()
        ((viewModel.getState().movies as List<Movie>) + response.results).forEach { item ->
            if (seen.add(item.id)) {
                list2.add(item)
            }
        }
        list2
    }

    // A null next cursor marks the end, so NotLoading receives true.
    viewModel.cursor = response.next
    viewModel.uiState.value = viewModel.getState().copy(
        loadState = PagingLoadState.NotLoading(viewModel.cursor == null),
        refreshing = false,
        movies = list
    )
}

/** The Kotlin form of the state's copy$default: each argument left out keeps the old value. */
internal fun FollowingMoviesUiState.copy(
    loadState: PagingLoadState = this.loadState,
    refreshing: Boolean = this.refreshing,
    movies: List<*> = this.movies,
    error: Throwable? = this.error,
) = FollowingMoviesUiState(error, movies, loadState, refreshing)
