/*
 * Acts as a coroutine exception handler that turns a failure into a new SelectEventDetailUiState
 * in the view model. It reads the current state, copies it with a mask that keeps every field
 * except the one for the failed load and the error, and writes the copy back. handlerId, fixed at
 * construction, picks the branch, and the thrown exception is stored as the error in each branch.
 */
package app.eventdetail;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SelectEventDetailExceptionHandler 
        extends AbstractCoroutineContextElement 
        implements CoroutineExceptionHandler {
    public final int handlerId;
    public final SelectEventDetailViewModel viewModel;
    
    public SelectEventDetailExceptionHandler(
        SelectEventDetailViewModel viewModel, 
        int handlerId
    ) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.handlerId = handlerId;
        // Each branch stores the same view model, so handlerId only matters later, in
        // handleException.
        if (handlerId != 1) {
            if (handlerId != 2) {
                this.viewModel = viewModel;
                return;
            }
            this.viewModel = viewModel;
            return;
        }
        this.viewModel = viewModel;
    }
    
    // handlerId selects which load failed: 0 the event, 1 the movies, otherwise joining
    @Override
    public final void handleException(
        CoroutineContext coroutineContext, 
        Throwable throwable
    ) {
        switch (this.handlerId) {
            case 0:
                SelectEventDetailUiState uiState0 = this.viewModel.getUiState().getValue();
                // Mask 1019 is 1023 minus 4, so only loadState is replaced, here by FAILED. The
                // error, whose 1024 bit is clear, becomes throwable, and the null and false
                // arguments are ignored.
                SelectEventDetailUiState copyState0 = 
                    SelectEventDetailUiState.copy(
                        uiState0, null, null, LoadState.FAILED, 
                        null, null, false, null, false, 
                        null, false, throwable, 1019
                    );
                this.viewModel.getUiState().setValue(copyState0);
                break;
            case 1:
                SelectEventDetailUiState uiState1 = this.viewModel.getUiState().getValue();
                // Mask 975 is 1023 minus 16 and 32. So moviesLoadState becomes an Error holding
                // throwable, moviesRefreshing is reset to false and the error is set.
                SelectEventDetailUiState copyState1 = 
                    SelectEventDetailUiState.copy(
                        uiState1, null, null, null, null, 
                        new PagingLoadState.Error(throwable), 
                        false, null, false, null, false, 
                        throwable, 975
                    );
                this.viewModel.getUiState().setValue(copyState1);
                break;
            default:
                SelectEventDetailUiState uiState2 = this.viewModel.getUiState().getValue();
                // Mask 1015 is 1023 minus 8, so only joinState becomes FAILED, besides the error.
                SelectEventDetailUiState copyState2 = 
                    SelectEventDetailUiState.copy(
                        uiState2, null, null, null, LoadState.FAILED, 
                        null, false, null, false, null, 
                        false, throwable, 1015
                    );
                this.viewModel.getUiState().setValue(copyState2);
                break;
        }
    }
}
