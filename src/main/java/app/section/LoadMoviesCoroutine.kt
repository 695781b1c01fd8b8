/*
 * Loads one page of section movies into the detail view model's UI state. It marks the state
 * Loading, then either follows the saved next-page endpoint and appends the results, or, when none
 * is saved, fetches the base uri and replaces the list and total count. Either way it stores the
 * response's next link as lastEndpoint and sets NotLoading, with end of pagination reached when
 * that link is null.
 */
package app.section

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadMoviesCoroutine(
    private val sectionDetailViewModel: SectionDetailViewModel,
    private val uri: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = sectionDetailViewModel
        // Set before the request, so the end-of-list callback in DetailCallbackAdapter does not
        // start a second load meanwhile.
        viewModel.uiState.value = viewModel.getUiState().copy(loadState = PagingLoadState.Loading)
        val next = viewModel.lastEndpoint
        if (next != null) {
            // Appends the next page and drops movies that are already listed.
            val response = viewModel.repository.fetchMoviesByUri(next)
            viewModel.lastEndpoint = response.next
            // State is re-read after the request returns, so fields changed meanwhile are kept
            // unless overwritten below.
            val currentUiState = viewModel.getUiState()
            val loadState = PagingLoadState.NotLoading(viewModel.lastEndpoint == null)
            val movies = viewModel.getUiState().movies as List<Movie>
            // distinctBy keeps the first occurrence and listed movies come first. Example: fetched
            // [3,4], listed [1,2,3] gives [1,2,3,4].
            val merged = (movies + response.results).distinctBy { it.id }
            viewModel.uiState.value = currentUiState.copy(
                loadState = loadState,
                isRefreshing = false,
                movies = merged,
            )
        } else {
            // A first-page load replaces the list, and count is only updated here.
            val response = viewModel.repository.fetchMoviesByUri(uri)
            viewModel.lastEndpoint = response.next
            viewModel.uiState.value = viewModel.getUiState().copy(
                loadState = PagingLoadState.NotLoading(viewModel.lastEndpoint == null),
                isRefreshing = false,
                count = response.count,
                movies = response.results,
            )
        }
    }
}

/** The Kotlin form of the state's copy$default: each argument left out keeps the old value. */
internal fun SectionDetailUiState.copy(
    loadState: PagingLoadState = this.loadState,
    isRefreshing: Boolean = refreshing,
    count: Int = moviesCount,
    movies: List<*> = this.movies,
    error: Throwable? = this.error,
) = SectionDetailUiState(count, error, movies, loadState, isRefreshing)
