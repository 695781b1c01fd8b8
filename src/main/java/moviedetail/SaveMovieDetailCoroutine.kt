/*
 * Suspending save step that hides the save confirmation, saves the movie by id through the
 * repository, then emits savedEvent.
 */
package moviedetail

import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import kotlinx.coroutines.CoroutineScope

class SaveMovieDetailCoroutine(
    val viewModel: MovieDetailViewModel,
    val movie: MovieUiModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiStateFlow.value = viewModel.currentState().copy(showSaveConfirmation = false)
        viewModel.repository.saveMovie(movie.id)
        // The state is read again after the suspending save rather than reusing the earlier copy;
        // if saveMovie throws, savedEvent is never set.
        viewModel.uiStateFlow.value = viewModel.currentState().copy(savedEvent = Unit)
    }
}
