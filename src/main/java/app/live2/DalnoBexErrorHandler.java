/*
 * Acts as a coroutine exception handler and turns an uncaught failure into a new UI state on the
 * view model's LiveData. It reads the current state, builds a copy through DalnoBexUiState.copy
 * with a field mask, and posts that copy back with setValue. A 404 ErrorResponse is treated as a
 * finished load, so the state moves to SUCCESS instead of FAILED. Every other throwable is stored
 * as the state's error.
 */
package app.live2;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineExceptionHandler;

import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.live.ended.DalnoBexViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class DalnoBexErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int type;

    public final DalnoBexViewModel viewModel;

    /**
     * Passing CoroutineExceptionHandler.Key to the base class lets a coroutine context find this
     * element as its exception handler.
     */
    public DalnoBexErrorHandler(DalnoBexViewModel dalnoBexViewModel, int type) {
        super(CoroutineExceptionHandler.Key);
        this.type = type;
        this.viewModel = dalnoBexViewModel;
    }

    // A 404 marks the load as succeeded; any other error marks it as failed with that error.
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        MutableLiveData mutableLiveData;
        DalnoBexUiState dalnoBexUiState = null;
        int type = this.type;
        DalnoBexViewModel dalnoBexViewModel = this.viewModel;
        switch (type) {
            case 0:
                // Only an ErrorResponse with code 404 counts here; a 404 carried by any other
                // throwable type goes to the failure branch. Mask 510 leaves error at its current
                // value, so an error already in the state stays after the switch to SUCCESS.
                if ((throwable instanceof ErrorResponse) && ((ErrorResponse) throwable).getCode() == 404) {
                    mutableLiveData = dalnoBexViewModel.uiState;
                    DalnoBexUiState currentState = (DalnoBexUiState) mutableLiveData.getValue();
                    // If the LiveData holds no value yet, dalnoBexUiState stays null and null is
                    // what gets posted below.
                    if (currentState != null) {
                        dalnoBexUiState = DalnoBexUiState.copy(currentState, LoadState.SUCCESS, null, null, null, null, null, null, false, null, 510);
                    }
                } else {
                    mutableLiveData = dalnoBexViewModel.uiState;
                    DalnoBexUiState currentState = (DalnoBexUiState) mutableLiveData.getValue();
                    if (currentState != null) {
                        // Mask 254 replaces loadState with FAILED and error with the throwable;
                        // the other seven fields keep their current values.
                        dalnoBexUiState = DalnoBexUiState.copy(currentState, LoadState.FAILED, null, null, null, null, null, null, false, throwable, 254);
                    }
                }
                // setValue is LiveData's main-thread setter and notifies active observers at once,
                // so this handler has to run on the main thread.
                mutableLiveData.setValue(dalnoBexUiState);
                return;
            default:
                if ((throwable instanceof ErrorResponse) && ((ErrorResponse) throwable).getCode() == 404) {
                    mutableLiveData = dalnoBexViewModel.uiState;
                    DalnoBexUiState currentState = (DalnoBexUiState) mutableLiveData.getValue();
                    if (currentState != null) {
                        dalnoBexUiState = DalnoBexUiState.copy(currentState, LoadState.SUCCESS, null, null, null, null, null, null, false, null, 510);
                    }
                } else {
                    mutableLiveData = dalnoBexViewModel.uiState;
                    DalnoBexUiState currentState = (DalnoBexUiState) mutableLiveData.getValue();
                    if (currentState != null) {
                        dalnoBexUiState = DalnoBexUiState.copy(currentState, LoadState.FAILED, null, null, null, null, null, null, false, throwable, 254);
                    }
                }
                mutableLiveData.setValue(dalnoBexUiState);
                return;
        }
    }
}
