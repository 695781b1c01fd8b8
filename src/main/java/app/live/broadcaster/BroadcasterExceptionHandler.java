/*
 * Handles uncaught coroutine exceptions for BroadcasterViewModel, with type choosing the recovery;
 * every case posts the error to errorEvent. It is registered under CoroutineExceptionHandler.Key,
 * so a coroutine context that contains it uses it as its exception handler.
 */
package app.live.broadcaster;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;

public final class BroadcasterExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int type;
    public final BroadcasterViewModel model;

    public BroadcasterExceptionHandler(BroadcasterViewModel broadcasterViewModel, int type) {
        super(CoroutineExceptionHandler.Key);
        this.type = type;
        this.model = broadcasterViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        // Type 0 cancels the seek job and marks the audience not ready. Type 1 marks lyrics
        // loading as failed. Types 2 and 3 only report the error. Any other type also reloads
        // lyrics and marks the main load as failed.
        switch (this.type) {
            case 0:
                Job cancellableTask = this.model.getSeekJob();
                if (cancellableTask != null) {
                    cancellableTask.cancel(null);
                }
                // Unlike the postValue calls, setValue updates synchronously and needs the main
                // thread.
                this.model.isAudienceReady.setValue(Boolean.FALSE);
                this.model.errorEvent.postValue(error);
                return;
            case 1:
                this.model.errorEvent.postValue(error);
                this.model.lyricsLoadState.postValue(LoadState.FAILED);
                return;
            case 2:
                this.model.errorEvent.postValue(error);
                return;
            case 3:
                this.model.errorEvent.postValue(error);
                return;
            default:
                this.model.errorEvent.postValue(error);
                this.model.reloadLyrics();
                this.model.loadState.postValue(LoadState.FAILED);
                return;
        }
    }
}
