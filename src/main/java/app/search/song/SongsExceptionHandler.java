/*
 * Catches uncaught coroutine exceptions for the legacy songs view model by posting the throwable
 * to errorEvents and marking the load state FAILED; both variant branches do the same.
 */
package app.search.song;

import jp.co.oblato.fenleno.search.song.LegacySongsViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class SongsExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int variant;
    public final LegacySongsViewModel model;

    public SongsExceptionHandler(LegacySongsViewModel legacySongsViewModel, int i) {
        // Registering under the CoroutineExceptionHandler key is what lets a coroutine context
        // find this handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.variant = i;
        this.model = legacySongsViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        switch (this.variant) {
            case 0:
                // The error is published before the load state switches to FAILED.
                this.model.errorEvents.setValue(th);
                LegacySongsViewModel.updateLoadState(this.model, LoadState.FAILED);
                return;
            default:
                this.model.errorEvents.setValue(th);
                LegacySongsViewModel.updateLoadState(this.model, LoadState.FAILED);
                return;
        }
    }
}
