/*
 * Coroutine exception handler for a live-match request. When the coroutine fails, it posts the
 * throwable to the audience view model's errorEvent, sets the captured LiveMatchDetail back to the
 * REQUESTED status, and posts that same object to the given LiveData. Both updates use postValue,
 * so they can be issued from whatever thread the failure surfaces on and reach observers later on
 * the main thread.
 */
package app.audience;

import androidx.lifecycle.MutableLiveData;

import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail;
import jp.co.oblato.fenleno.live.audience.AudienceViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

// On failure, reports the error and puts the match back into the requested state.
public final class LiveMatchRequestHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AudienceViewModel viewModel;
    public final LiveMatchDetail matchDetail;
    public final MutableLiveData liveData;

    public LiveMatchRequestHandler(AudienceViewModel viewModel, LiveMatchDetail matchDetail, MutableLiveData liveData) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.matchDetail = matchDetail;
        this.liveData = liveData;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        AudienceViewModel owner = this.viewModel;
        owner.errorEvent.postValue(throwable);
        LiveMatchDetail detail = this.matchDetail;
        int status = LiveMatchDetail.Status.REQUESTED.getValue();
        // The detail is changed in place, so any other holder of this instance also sees the
        // REQUESTED status.
        detail.setStatus(status);
        this.liveData.postValue(detail);
    }
}
