/*
 * Coroutine exception handler that writes a failure into the allowed live match types screen
 * state. The kind chosen at construction decides whether the load is also marked FAILED or only
 * the error is recorded. Each new state is a copy of the view model's current state.
 */
package app.live.match;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel;

public final class AllowLiveMatchTypesErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final AllowLiveMatchTypesViewModel viewModel;

    public AllowLiveMatchTypesErrorHandler(AllowLiveMatchTypesViewModel allowLiveMatchTypesViewModel, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = allowLiveMatchTypesViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        switch (this.kind) {
            case 0:
                // Mask 6 keeps types and selectedType, while loadState becomes FAILED and error
                // becomes the throwable.
                AllowLiveMatchTypesUiState failedState = AllowLiveMatchTypesUiState.copy$default(this.viewModel.getUiState(), LoadState.FAILED, null, null, throwable, 6);
                viewModel.state.setValue(failedState);
                break;
            default:
                // Mask 7 keeps loadState, types and selectedType, so only error is replaced.
                AllowLiveMatchTypesUiState errorState = AllowLiveMatchTypesUiState.copy$default(this.viewModel.getUiState(), null, null, null, throwable, 7);
                viewModel.state.setValue(errorState);
                break;
        }
    }
}
