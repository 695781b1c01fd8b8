/*
 * Coroutine exception handler for the match request view model that always posts the throwable to
 * messageEvent. It then posts TRUE to one flag, chosen by the kind set at construction.
 */
package app.live.match;

import jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel;

public final class MatchRequestedErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final MatchRequestedViewModel viewModel;

    public MatchRequestedErrorHandler(MatchRequestedViewModel matchRequestedViewModel, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = matchRequestedViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        // Kind 0 and any unlisted kind post TRUE to canRequest. Kinds 1 and 2 post TRUE to isBusy
        // instead; the return in case 1 has the same effect as break.
        switch (this.kind) {
            case 0:
                this.viewModel.messageEvent.postValue(throwable);
                this.viewModel.canRequest.postValue(Boolean.TRUE);
                break;
            case 1:
                this.viewModel.messageEvent.postValue(throwable);
                this.viewModel.isBusy.postValue(Boolean.TRUE);
                return;
            case 2:
                this.viewModel.messageEvent.postValue(throwable);
                this.viewModel.isBusy.postValue(Boolean.TRUE);
                break;
            default:
                this.viewModel.messageEvent.postValue(throwable);
                this.viewModel.canRequest.postValue(Boolean.TRUE);
                break;
        }
    }
}
