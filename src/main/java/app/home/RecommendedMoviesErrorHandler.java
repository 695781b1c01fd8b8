/*
 * Coroutine exception handler that writes a failure into RecommendedMoviesViewModel's LiveData UI
 * state by copying the current value with the throwable. kind selects the fields passed and the
 * copy mask.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel;

public final class RecommendedMoviesErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final RecommendedMoviesViewModel viewModel;

    public RecommendedMoviesErrorHandler(RecommendedMoviesViewModel recommendedMoviesViewModel, int i) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.viewModel = recommendedMoviesViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        RecommendedMoviesViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                MutableLiveData uiState = viewModel.uiState;
                RecommendedMoviesUiState value = (RecommendedMoviesUiState) uiState.getValue();
                // With no state yet, null is written instead of building a new state, so observers
                // receive null rather than an error.
                uiState.setValue(value != null ? RecommendedMoviesUiState.copy(value, null, LoadState.FAILED, false, throwable, 5) : null);
                return;
            }
            case 1: {
                MutableLiveData uiState = viewModel.uiState;
                RecommendedMoviesUiState value = (RecommendedMoviesUiState) uiState.getValue();
                // Identical to kind 0.
                uiState.setValue(value != null ? RecommendedMoviesUiState.copy(value, null, LoadState.FAILED, false, throwable, 5) : null);
                return;
            }
            // Unlike kinds 0 and 1, this passes no LoadState, uses mask 7 instead of 5, and resets
            // isPageRequested to false.
            default: {
                MutableLiveData uiState = viewModel.uiState;
                RecommendedMoviesUiState value = (RecommendedMoviesUiState) uiState.getValue();
                // The same null rule applies as for kinds 0 and 1: without a current value,
                // observers receive null.
                uiState.setValue(value != null ? RecommendedMoviesUiState.copy(value, null, null, false, throwable, 7) : null);
                viewModel.isPageRequested = false;
                return;
            }
        }
    }
}
