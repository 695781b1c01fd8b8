/*
 * Coroutine exception handler that records a failure in an EditEventViewModel's UI state. When a
 * coroutine it is installed on throws, handleException reads the current state and builds a copy
 * through EditEventUiState.copy. The copy marks one load-state field as failed and stores the
 * throwable as the error. It then pushes the copy into viewModel.uiState, and the constructor's
 * caseIndex fixes which field is marked.
 */
package app.editevent;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel;

public final class EditEventErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int caseIndex;
    public final EditEventViewModel viewModel;

    public EditEventErrorHandler(EditEventViewModel viewModel, int caseIndex) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element in a context and route uncaught exceptions here.
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    // caseIndex selects which part of the UI state is marked as failed.
    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // Each mask below sets a bit for every field kept from the current state, so only fields
        // with cleared bits take the passed values. The false passed for moviesRefreshing is
        // ignored wherever bit 256 is set. Bit 2048 is clear in every mask, so error always
        // becomes th.
        switch (this.caseIndex) {
            case 0:
                // Mask 1023 keeps bits 1 through 512 and clears 1024 and 2048. Only deleteState
                // becomes FAILED, and error becomes th.
                EditEventUiState state = EditEventUiState.copy(this.viewModel.getUiState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        LoadState.FAILED,
                        th,
                        1023);
                this.viewModel.uiState.setValue(state);
                break;
            case 1:
                // Mask 1983 clears bits 64 and 2048, so loadState becomes FAILED, error becomes th
                // and everything else is kept.
                EditEventUiState state1
                        = EditEventUiState.copy(this.viewModel.getUiState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        LoadState.FAILED,
                        null,
                        false,
                        null,
                        null,
                        th,
                        1983);
                this.viewModel.uiState.setValue(state1);
                break;
            // Builds the same state as case 1.
            case 2:
                EditEventUiState state2 = EditEventUiState.copy(this.viewModel.getUiState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        LoadState.FAILED,
                        null,
                        false,
                        null,
                        null,
                        th,
                        1983);
                this.viewModel.uiState.setValue(state2);
                break;
            case 3:
                // Mask 1663 clears bits 128, 256 and 2048. moviesLoadState becomes a
                // PagingLoadState.Error wrapping th, moviesRefreshing becomes false and error
                // becomes th.
                EditEventUiState state3 = EditEventUiState.copy(this.viewModel.getUiState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        new PagingLoadState.Error(th),
                        false,
                        null,
                        null,
                        th,
                        1663);
                this.viewModel.uiState.setValue(state3);
                break;
            default:
                // Any other index, including negatives, lands here. Mask 1535 clears bits 512 and
                // 2048, so updateState becomes FAILED and error becomes th.
                EditEventUiState state4 = EditEventUiState.copy(this.viewModel.getUiState(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        LoadState.FAILED,
                        null,
                        th,
                        1535);
                this.viewModel.uiState.setValue(state4);
                break;
        }
    }
}
