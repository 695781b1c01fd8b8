/*
 * Turns an uncaught coroutine failure into a new MoviesUiState on the given view model. Because it
 * is registered under CoroutineExceptionHandler.Key, coroutines find it as their exception
 * handler, and handlerIndex picks which load state receives the failure. Each branch copies the
 * current state through copy$default, swapping in a PagingLoadState.Error and the throwable, then
 * sets the copy on the view model's mutable state.
 */
package app.movies;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.search.movie.MoviesViewModel;

public final class MoviesExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final MoviesViewModel viewModel;

    public final int handlerIndex;

    public MoviesExceptionHandler(MoviesViewModel moviesViewModel, int i) {
        super(CoroutineExceptionHandler.Key);
        this.handlerIndex = i;
        this.viewModel = moviesViewModel;
    }

    @Override // app.coroutine.context.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        MoviesUiState uiStateCopy;
        MoviesViewModel moviesViewModel = this.viewModel;
        // Index 0 uses mask 55 (1+2+4+16+32), so only playlistLoadState and error change; every
        // other index takes the movie path.
        if (this.handlerIndex != 0) {
            // Movie loading failed.
            if (this.handlerIndex != 1) {
                // Mask 59 (1+2+8+16+32) keeps every field except movieLoadState and error, which
                // get the Error and the throwable.
                uiStateCopy = MoviesUiState.copy$default(moviesViewModel.getUiState(), null, null, new PagingLoadState.Error(throwable), null, null, null, throwable, 59);
            } else {
                uiStateCopy = MoviesUiState.copy$default(moviesViewModel.getUiState(), null, null, new PagingLoadState.Error(throwable), null, null, null, throwable, 59);
            }
        } else {
            // Playlist loading failed.
            uiStateCopy = MoviesUiState.copy$default(moviesViewModel.getUiState(), null, null, null, new PagingLoadState.Error(throwable), null, null, throwable, 55);
        }
        moviesViewModel.getMutableUiState().setValue(uiStateCopy);
    }
}
