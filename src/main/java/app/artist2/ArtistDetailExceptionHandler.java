/*
 * Catches an uncaught coroutine failure and writes it into the view model given at construction.
 * The throwable always goes to the error value first. The index then picks one follow-up: either
 * marking the load FAILED or setting refreshFlow to true.
 */
package app.artist2;

import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class ArtistDetailExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public final int index;
    public final ArtistDetailViewModel model;

    public ArtistDetailExceptionHandler(ArtistDetailViewModel artistDetailViewModel, int i2) {
        // Registering under CoroutineExceptionHandler.Key is how the coroutine machinery finds
        // this element in a context.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.index = i2;
        this.model = artistDetailViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        ArtistDetailViewModel artistDetailViewModel = this.model;
        // Indexes 0 and 1 act alike, as do 2 and every other value, so the index only chooses
        // between the two follow-ups.
        switch (this.index) {
            case 0:
                artistDetailViewModel.error.setValue(th);
                ArtistDetailViewModel.applyLoadState(artistDetailViewModel, LoadState.FAILED);
                break;
            case 1:
                artistDetailViewModel.error.setValue(th);
                ArtistDetailViewModel.applyLoadState(artistDetailViewModel, LoadState.FAILED);
                break;
            case 2:
                artistDetailViewModel.error.setValue(th);
                artistDetailViewModel.refreshFlow.setValue(Boolean.TRUE);
                break;
            default:
                artistDetailViewModel.error.setValue(th);
                artistDetailViewModel.refreshFlow.setValue(Boolean.TRUE);
                break;
        }
    }
}
