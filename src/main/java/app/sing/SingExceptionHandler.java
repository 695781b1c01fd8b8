/*
 * Maps a coroutine failure to sing-screen state, chosen by kind: kind 0 records a load failure,
 * and any other kind marks recording as stopped on error.
 */
package app.sing;

import app.repository.Downloading2;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.sing.SingViewModel;

public final class SingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    // Selects which failure handling applies
    public final int kind;
    public final SingViewModel viewModel;

    public SingExceptionHandler(final SingViewModel singViewModel, final int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = singViewModel;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            case 0:
                // The error is set before loadState changes, and setValue notifies active
                // observers at once, so an observer reacting to FAILED can already read the error;
                // setValue must run on the main thread.
                this.viewModel.error.setValue(exception);
                this.viewModel.loadState.setValue(LoadState.FAILED);
                this.viewModel.songState.setValue(new Downloading2(0));
                return;
            case 1:
                this.viewModel.recordingState.setValue(RecordingState.STOPPED_ON_ERROR);
                return;
            default:
                this.viewModel.recordingState.setValue(RecordingState.STOPPED_ON_ERROR);
                return;
        }
    }
}
