/*
 * Coroutine exception handler that writes a failure into the ranking view model's UI state. It
 * reads the current state, copies it with new values and publishes the copy by setting the mutable
 * state. handlerType decides whether the paging load state changes as well as the error.
 */
package app.garnera;

import kotlinx.coroutines.CoroutineExceptionHandler;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel;

public final class SetEventRankingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int handlerType;

    public final SetEventRankingViewModel viewModel;

    public SetEventRankingExceptionHandler(SetEventRankingViewModel viewModel, int handlerType) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its handler.
        super(CoroutineExceptionHandler.Key);
        this.handlerType = handlerType;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        SetEventRankingViewModel viewModel = this.viewModel;
        // Only 0 selects the paging branch; every other value takes the default branch.
        switch (this.handlerType) {
            case 0:
                // Paging failed: store the failed load state together with the error
                SetEventRankingUiState pagingFailedState = SetEventRankingUiState.copy$default(viewModel.getUiState(), null, 0, null, new PagingLoadState.Error(exception), null, exception, false, 87);
                viewModel.getMutableUiState().setValue(pagingFailedState);
                break;
            default:
                // Any other failure: only store the error
                SetEventRankingUiState failedState = SetEventRankingUiState.copy$default(viewModel.getUiState(), null, 0, null, null, null, exception, false, 95);
                // Mask 95 = 64+16+8+4+2+1 keeps every field but error, so loadState stays as it
                // was.
                viewModel.getMutableUiState().setValue(failedState);
                break;
        }
    }
}
