/*
 * Fetches one page of an event's movies, using the stored next-page key when present and the event
 * id otherwise. It then stores the response's next key and writes the merged list and the load
 * state into uiState.
 */
package app.editevent

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

suspend fun loadEventMovies(viewModel: EditEventViewModel) {
    val nextPageKey = viewModel.label
    // The key is read before label is overwritten, because it also decides whether the new movies
    // are appended or replace the list.
    val response = if (nextPageKey != null) {
        viewModel.repository.eventApiClient.getEventMovies(nextPageKey)
    } else viewModel.repository.eventApiClient.getEventMovies(viewModel.eventId)

    viewModel.label = response.next
    val newMovies = response.results
    val currentState = viewModel.currentState
    val nextPageLoadState = PagingLoadState.NotLoading(viewModel.label == null)

    // A further page goes after the loaded movies; distinctBy keeps the loaded copy of a duplicate id.
    viewModel.uiState.value = currentState.copy(
        movies = if (nextPageKey != null) (currentState.movies.filterIsInstance<Movie>() + newMovies)
                .distinctBy { it.id } else newMovies,
        moviesLoadState = nextPageLoadState,
        moviesRefreshing = false
    )
}
