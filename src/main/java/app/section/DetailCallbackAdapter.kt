/*
 * Runs one of several screen callbacks chosen by kind, casting the untyped receiver to the detail
 * activity or its view model.
 */
package app.section

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailActivity
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel

// kind 0 finishes the activity, 1 and 2 load movies, 3 loads the next page at the end of the list,
// any other value reloads the movies from the start.
internal class DetailCallbackAdapter(
    private val receiver: Any,
    val kind: Int,
) : () -> Unit {

    /**
     * The receiver must match the kind: kind 0 needs a SectionDetailActivity and any other kind a
     * SectionDetailViewModel, or the cast throws.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                (receiver as SectionDetailActivity).finish()
            }

            1 -> {
                (receiver as SectionDetailViewModel).fetchMovies()
            }

            2 -> {
                (receiver as SectionDetailViewModel).fetchMovies()
            }

            3 -> {
                val viewModel = receiver as SectionDetailViewModel
                val loadState = viewModel.getUiState().loadState
                // More loads only when idle and another page exists, so reaching the end while
                // Loading or after the last page does nothing.
                if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
                    viewModel.fetchMovies()
                }
            }

            else -> {
                val viewModel = receiver as SectionDetailViewModel
                // Clearing lastEndpoint makes LoadMoviesCoroutine fetch its base uri and replace
                // the list instead of appending a page.
                viewModel.lastEndpoint = null
                val currentUiState = viewModel.getUiState()
                viewModel.uiState.value = currentUiState.copy(isRefreshing = true)
                viewModel.fetchMovies()
            }
        }
    }
}
