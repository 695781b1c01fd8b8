/*
 * Loads one page of an event's movies using a cursor kept in the view model's label. With no
 * cursor it requests by eventId and replaces the list; otherwise it requests by that cursor and
 * appends. Each call stores the response's next as the new cursor, so successive calls walk
 * through the pages.
 */
package eventdetail

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel

internal suspend fun EventDetailViewModel.loadEventMoviesAction() {
    // The cursor is read before label is overwritten, because it decides both which request is
    // made and whether the list is replaced or merged.
    val cursor = label
    val items = if (cursor != null) {
        repository.eventApiClient.getEventMovies(cursor)
    } else {
        repository.eventApiClient.getEventMovies(eventId)
    }
    label = items.next

    val rawMovies = items.results
    val hasMore = label == null
    val loadState = PagingLoadState.NotLoading(hasMore)
    if (cursor == null) {
        uiState.value = uiState.value.copy(
            movies = rawMovies,
            moviesLoadState = loadState,
            moviesRefreshing = false
        )
    } else {
        // The next page goes after the movies already shown; distinctBy keeps the first
        // occurrence of a movie that both pages hold.
        val merged = uiState.value.movies.filterIsInstance<Movie>() + rawMovies
        uiState.value = uiState.value.copy(
            movies = merged.distinctBy { it.id },
            moviesLoadState = loadState,
            moviesRefreshing = false
        )
    }
}
