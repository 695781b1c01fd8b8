/*
 * Loads one page of an event's movies into the view model's UI state, with viewModel.label acting
 * as the paging cursor. With no cursor it fetches the first page by event id and replaces the
 * list. With a cursor it fetches that page and appends it, dropping movies whose id is already
 * present.
 */
package app.eventdetail

import agreeterms.ui.AppUtils
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel

suspend fun loadEventMovies(viewModel: SelectEventDetailViewModel) {
    val currentKey = viewModel.label
    val response = if (currentKey != null) {
        viewModel.repository.eventApiClient.getEventMovies(currentKey)
    } else {
        viewModel.repository.eventApiClient.getEventMovies(viewModel.eventId)
    }
    // The cursor advances before the state is updated; a null next means no pages remain, which
    // the NotLoading flag below reports as the end.
    viewModel.label = response.next
    val items = response.results

    val currentState = viewModel.uiState.value
    val loadState = PagingLoadState.NotLoading(viewModel.label == null)

    if (currentKey != null) {
        // A further page goes after the loaded movies, keeping one entry per id.
        val merged = currentState.movies.filterIsInstance<Movie>() + items

        val unique = HashSet<Int>()
        val result = ArrayList<Movie>()
        for (movie in merged) {
            if (AppUtils.addIfAbsent(movie.id, unique)) {
                result.add(movie)
            }
        }
        viewModel.uiState.value = currentState.copy(
            movies = result,
            moviesLoadState = loadState,
            moviesRefreshing = false
        )
        return
    }

    // A first page replaces whatever movies were shown, with no merging.
    viewModel.uiState.value = currentState.copy(
        movies = items,
        moviesLoadState = loadState,
        moviesRefreshing = false
    )
}
