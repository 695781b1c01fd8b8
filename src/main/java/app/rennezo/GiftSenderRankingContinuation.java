/*
 * Coroutine exception handler for the gift sender ranking view model. It sets the throwable on
 * loadEvent and then marks the load as FAILED.
 */
package app.rennezo;

import jp.co.oblato.fenleno.core.ui.movie.dialog.GiftSenderRankingViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class GiftSenderRankingContinuation extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final GiftSenderRankingViewModel viewModel;

    public GiftSenderRankingContinuation(GiftSenderRankingViewModel giftSenderRankingViewModel, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = giftSenderRankingViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        // Both branches do the same thing, so the kind passed at construction does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                this.viewModel.loadEvent.setValue(throwable);
                this.viewModel.updateLoadState(LoadState.FAILED);
                break;
            default:
                this.viewModel.loadEvent.setValue(throwable);
                this.viewModel.updateLoadState(LoadState.FAILED);
                break;
        }
    }
}
