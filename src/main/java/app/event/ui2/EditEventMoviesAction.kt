/*
 * Turns one of four movie-list triggers into a no-argument callback for the edit-event view model.
 * Every path ends in getMovies. The paths differ in which state is reset first, or in whether the
 * call is skipped.
 */
package app.event.ui2

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.editevent.copy
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

class EditEventMoviesAction(
    private val viewModel: EditEventViewModel,
    private val action: Action
) : Function0<Unit> {

    enum class Action {
        REFRESH,
        RETRY,
        RELOAD_AFTER_FORM_SUBMIT,
        LOAD_NEXT_PAGE,
    }

    override fun invoke() {
        when (action) {
            // Refresh and retry both call getMovies with no state change, so here they behave the
            // same.
            Action.REFRESH -> viewModel.getMovies()
            Action.RETRY -> viewModel.getMovies()
            Action.RELOAD_AFTER_FORM_SUBMIT -> {
                // Start over from the first page and show the refreshing state.
                viewModel.label = null
                // The copy keeps every other uiState field, and the flag is set before getMovies
                // starts.
                viewModel.uiState.value = viewModel.uiState.value.copy(moviesRefreshing = true)
                viewModel.getMovies()
            }
            Action.LOAD_NEXT_PAGE -> {
                val loadState = viewModel.uiState.value.moviesLoadState
                // Only load more when idle and more pages remain.
                if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
                    viewModel.getMovies()
                }
            }
        }
    }
}
