/*
 * Coroutine exception handler that records a failure in the uploaded-contents screen state. It
 * takes the view model's current UiState and copies it with a mask that keeps every field except
 * error. It sets error to the throwable and writes the result back through getState().setValue.
 * The step chosen at construction decides whether one load state is also replaced by a
 * PagingLoadState.Error.
 */
package profile.uploadedcontent.ui;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UploadedContentsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /** Selects which load state, if any, is marked as failed besides the error itself. */
    public final int step;
    public final UploadedContentsViewModel viewModel;

    public UploadedContentsExceptionHandler(UploadedContentsViewModel uploadedContentsViewModel, int step) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.step = step;
        this.viewModel = uploadedContentsViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        switch (this.step) {
            case 0: {
                // Mask 4095 sets bits 1 to 2048, keeping the first twelve fields. The null and
                // false arguments are ignored and only error takes the throwable. Steps 0, 1 and
                // any unlisted step do this.
                UploadedContentsUiState newState = UploadedContentsUiState.copy(viewModel.getUiState(), null, false, null, null, 0, null, null, null, 0, null, null, null, throwable, 4095);
                viewModel.getState().setValue(newState);
                return;
            }
            case 1: {
                UploadedContentsUiState newState = UploadedContentsUiState.copy(viewModel.getUiState(), null, false, null, null, 0, null, null, null, 0, null, null, null, throwable, 4095);
                viewModel.getState().setValue(newState);
                return;
            }
            case 2: {
                // 4091 is 4095 without bit 4, so moviesLoadState also becomes an Error; step 4
                // does the same.
                UploadedContentsUiState newState = UploadedContentsUiState.copy(viewModel.getUiState(), null, false, new PagingLoadState.Error(throwable), null, 0, null, null, null, 0, null, null, null, throwable, 4091);
                viewModel.getState().setValue(newState);
                return;
            }
            case 3: {
                // 4031 is 4095 without bit 64, so liveArchivesLoadState becomes an Error instead.
                UploadedContentsUiState newState = UploadedContentsUiState.copy(viewModel.getUiState(), null, false, null, null, 0, null, new PagingLoadState.Error(throwable), null, 0, null, null, null, throwable, 4031);
                viewModel.getState().setValue(newState);
                return;
            }
            case 4: {
                UploadedContentsUiState newState = UploadedContentsUiState.copy(viewModel.getUiState(), null, false, new PagingLoadState.Error(throwable), null, 0, null, null, null, 0, null, null, null, throwable, 4091);
                viewModel.getState().setValue(newState);
                return;
            }
            default: {
                UploadedContentsUiState newState = UploadedContentsUiState.copy(viewModel.getUiState(), null, false, null, null, 0, null, null, null, 0, null, null, null, throwable, 4095);
                viewModel.getState().setValue(newState);
                return;
            }
        }
    }
}
