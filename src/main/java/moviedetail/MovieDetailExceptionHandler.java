/*
 * Coroutine exception handler for a movie detail view model. When a coroutine fails, it copies the
 * current ui state with the exception stored in its error field and pushes the result into the
 * model's state. errorCase picks the variant: case 1 also marks loading as FAILED and skips
 * updateSaveEnabled, while every other value calls updateSaveEnabled afterwards.
 */
package moviedetail;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.coroutine.context.ExceptionHandlerKey;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel;

public final class MovieDetailExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int errorCase;
    public final MovieDetailViewModel model;

    public MovieDetailExceptionHandler(MovieDetailViewModel model, int errorCase) {
        // Registers under ExceptionHandlerKey, the key under which a coroutine context looks this
        // element up.
        super(ExceptionHandlerKey.INSTANCE);
        this.errorCase = errorCase;
        this.model = model;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        switch (this.errorCase) {
            case 0: {
                // Mask 16777215 sets bits 0 to 23, so copy keeps every field from the current
                // state except error. The error bit (16777216) is clear, so error takes exception,
                // and all other arguments are ignored.
                MovieDetailUiState uiState = MovieDetailUiState.copy(model.getUiState(), false, null, 0, false, null, false, null, null, null, null, false, false, false, false, null, null, false, null, null, null, null, null, null, null, exception, 16777215);
                model.state.setValue(uiState);
                model.updateSaveEnabled();
                return;
            }
            case 1: {
                // Mask 16776959 is 16777215 minus 256, so loadState is replaced too and becomes
                // FAILED alongside the new error.
                MovieDetailUiState uiState = MovieDetailUiState.copy(model.getUiState(), false, null, 0, false, null, false, null, null, LoadState.FAILED, null, false, false, false, false, null, null, false, null, null, null, null, null, null, null, exception, 16776959);
                model.state.setValue(uiState);
                return;
            }
            case 2: {
                MovieDetailUiState uiState = MovieDetailUiState.copy(model.getUiState(), false, null, 0, false, null, false, null, null, null, null, false, false, false, false, null, null, false, null, null, null, null, null, null, null, exception, 16777215);
                model.state.setValue(uiState);
                model.updateSaveEnabled();
                return;
            }
            default: {
                MovieDetailUiState uiState = MovieDetailUiState.copy(model.getUiState(), false, null, 0, false, null, false, null, null, null, null, false, false, false, false, null, null, false, null, null, null, null, null, null, null, exception, 16777215);
                model.state.setValue(uiState);
                model.updateSaveEnabled();
                return;
            }
        }
    }
}
