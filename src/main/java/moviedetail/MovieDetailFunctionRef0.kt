/*
 * Dispatches no-argument callbacks for the movie detail activity and view model, choosing the
 * action by kind and casting the receiver to the type that action needs. Kinds 0 and 1 finish the
 * activity. Kinds 2 to 5 and the else branch act on the view model, either updating its state or
 * launching coroutines in its scope with an exception handler. A kind paired with the wrong
 * receiver type fails with ClassCastException when invoked.
 */
package moviedetail

import android.app.Activity
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import kotlinx.coroutines.launch

internal class MovieDetailFunctionRef0(private val receiver: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() = dispatch()
    fun dispatch() {
        when (kind) {
            0 -> (receiver as MovieDetailActivity).finish()
            1 -> {
                val act = receiver as MovieDetailActivity
                // The result is set before finish so it is delivered to the caller along with the
                // original intent.
                act.setResult(Activity.RESULT_OK, act.intent)
                act.finish()
            }
            2 -> {
                val vm = receiver as MovieDetailViewModel
                vm.state.value = vm.uiState.copy(deleteDialog = Unit)
            }
            3 -> (receiver as MovieDetailViewModel).startObserving()
            4 -> {
                val vm = receiver as MovieDetailViewModel
                // Running in viewModelScope means the refresh is cancelled when the view model is
                // cleared.
                vm.viewModelScope.launch(
                    context = MovieDetailExceptionHandler(vm, 2),
                    block = { RefreshPrivateMovieLimitCoroutine(vm).run { refresh() } },
                )
            }
            5 -> {
                val vm = receiver as MovieDetailViewModel
                val action = vm.action
                // Only a movie update carries a movie to delete; any other action throws
                // IllegalArgumentException before any coroutine starts.
                require(action is MovieUpdate)
                val movie = action.movie
                // The completion event is set only after deleteMovie returns; if the deletion
                // throws, the event is skipped and the error goes to the handler.
                vm.viewModelScope.launch(
                    context = MovieDetailExceptionHandler(vm, 0),
                    block = {
                        vm.movieRepository.deleteMovie(movie.id)
                        vm.state.value = vm.uiState.copy(deleteCompletedEvent = Unit)
                    },
                )
            }
            else -> (receiver as MovieDetailViewModel).saveChanges()
        }
    }
}
