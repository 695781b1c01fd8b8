/*
 * Coroutine exception handler for the update screen: an uncaught throwable is stored as the error
 * in a copy of the current UI state, and that copy replaces the view model's state. Every kind
 * value takes the same path.
 */
package veldaNia;

import kotlinx.coroutines.CoroutineExceptionHandler;

import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel;

public final class UpdateLorneMexExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public UpdateLorneMexExceptionHandler(UpdateLorneMexViewModel updateLorneMexViewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        viewModel = updateLorneMexViewModel;
    }

    public final UpdateLorneMexViewModel viewModel;
    public final int kind;

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
    	switch (kind) {
	        case 0:
		        // Mask 247 clears only bits 8 and 256, so the button flag and the error come from
		        // the arguments; the button is enabled when the view model's publishType differs
		        // by reference from the state's.
		        viewModel.state.setValue(UpdateLorneMexUiState.copy$default(viewModel.uiState(), null, null, null, viewModel.publishType != viewModel.uiState().publishType, null, null, null, null, th, 247));
		        return;
		    default:
		        viewModel.state.setValue(UpdateLorneMexUiState.copy$default(viewModel.uiState(), null, null, null, viewModel.publishType != viewModel.uiState().publishType, null, null, null, null, th, 247));
		        return;
    	}
    }
}
