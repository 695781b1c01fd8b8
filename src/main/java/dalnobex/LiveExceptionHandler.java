/*
 * Coroutine exception handler that reports failures from a LiveViewModel's coroutines through that
 * model's LiveData. Every index except 0 posts the exception to onMessageSent and then updates one
 * other state. Index 0 instead logs the message and clears the status events.
 */
package dalnobex;

import android.util.Log;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.live.LiveViewModel;
import kotlin.collections.CollectionsKt;

public final class LiveExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final LiveViewModel viewModel;
    public final int caseIndex;

    public LiveExceptionHandler(LiveViewModel viewModel, int caseIndex) {
        // Registering under the CoroutineExceptionHandler key lets a failing coroutine find this
        // element in its context.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    // caseIndex selects which view model state reports the failure
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        LiveViewModel viewModel;
        switch (this.caseIndex) {
            case 0:
                // Concatenating with an empty string turns a null message into the text "null", so
                // Log.d always gets a string.
                String data = "" + exception.getMessage();
                String TAG = "loadBGMSongList";
                Log.d(TAG, data);
                viewModel = this.viewModel;
                // setValue must run on the main thread, unlike the postValue calls in the other
                // cases, which can run on any thread.
                viewModel.statusEvents.setValue(CollectionsKt.emptyList());
                return;
            case 1:
                viewModel = this.viewModel;
                viewModel.onMessageSent.postValue(exception);
                viewModel.isLoading.postValue(true);
                return;
            case 2:
                // Cases 2 and 3 do the same work, re-enabling the follow button after posting the
                // error.
                viewModel = this.viewModel;
                viewModel.onMessageSent.postValue(exception);
                viewModel.isFollowButtonEnabled.postValue(true);
                return;
            case 3:
                viewModel = this.viewModel;
                viewModel.onMessageSent.postValue(exception);
                viewModel.isFollowButtonEnabled.postValue(true);
                return;
            case 4:
                viewModel = this.viewModel;
                viewModel.onMessageSent.postValue(exception);
                viewModel.loadState.postValue(LoadState.FAILED);
                return;
            default:
                // Any index above 4 or below 0 acts like case 4.
                viewModel = this.viewModel;
                viewModel.onMessageSent.postValue(exception);
                viewModel.loadState.postValue(LoadState.FAILED);
                return;
        }
    }


}
