/*
 * Coroutine exception handler for LegacyArtistsViewModel work. An uncaught exception is published
 * to the view model's events, and the load state is then set to FAILED.
 */
package search.artist.ui;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.search.artist.LegacyArtistsViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ArtistsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final LegacyArtistsViewModel viewModel;

    public ArtistsExceptionHandler(LegacyArtistsViewModel legacyArtistsViewModel, int i) {
        // Registered under CoroutineExceptionHandler.Key, so a coroutine context lookup by that
        // key finds this handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.viewModel = legacyArtistsViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Kind 0 and every other kind take identical steps: first the throwable goes to events,
        // then the load state becomes FAILED.
        switch (kind) {
            case 0:
                viewModel.events.setValue(th);
                LegacyArtistsViewModel.updateLoadState(viewModel, LoadState.FAILED);
                return;
            default:
                viewModel.events.setValue(th);
                LegacyArtistsViewModel.updateLoadState(viewModel, LoadState.FAILED);
                return;
        }
    }
}
