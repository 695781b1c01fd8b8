package app.editevent

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

/**
 * Fetches one page of movies. A stored next-page key continues paging, otherwise the first page
 * for eventId is requested.
 */
suspend fun loadEventMovies(viewModel: EditEventViewModel) {
    val nextPageKey = viewModel.label
    val response = if (nextPageKey != null) {
        viewModel.repository.api.getEventMovies(nextPageKey = nextPageKey)
    } else viewModel.repository.api.getEventMovies(eventId = viewModel.eventId)

    viewModel.label = response.next
    val newMovies = response.results
    val currentState = viewModel.currentUiState()
    // A null next key from the response marks the end of paging.
    val nextPageLoadState = PagingLoadState.NotLoading(endOfPaginationReached = viewModel.label == null)

    // Fetched movies go first, so distinctBy keeps their copy of any duplicate id.
    viewModel.uiState.value = currentState.copy(
        movies = if (nextPageKey != null) (newMovies + viewModel.currentUiState().movies)
                .distinctBy { it.id } else newMovies,
        moviesLoadState = nextPageLoadState,
        isRefreshing = false
    )
}
