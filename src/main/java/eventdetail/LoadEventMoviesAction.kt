package eventdetail

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel

internal suspend fun EventDetailViewModel.loadEventMoviesAction() {
    // A null label means a first load by eventId; otherwise the stored cursor fetches the
    // following page.
    val cursor = label
    val items = if (cursor != null) {
        repository.api.getEventMovies(cursor)
    } else {
        repository.api.getEventMovies(eventId)
    }
    // Saved before the UI update so the next call continues from this response.
    label = items.next

    val rawMovies = items.results
    val hasMore = label == null
    val loadState = PagingLoadState.NotLoading(hasMore)
    // A first load replaces the whole list instead of merging.
    if (cursor == null) {
        uiState.value = currentState.copy(
            movies = rawMovies,
            moviesLoadState = loadState,
            moviesRefreshing = false
        )
    } else {
        // distinctBy keeps the first occurrence, so a movie in both lists keeps its newly fetched
        // copy.
        val merged = rawMovies + currentState.movies
        uiState.value = currentState.copy(
            movies = merged.distinctBy { it.id },
            moviesLoadState = loadState,
            moviesRefreshing = false
        )
    }
}
