/*
 * Coroutine exception handler for badge list loads: on failure it publishes the throwable to the
 * view model's error, marks the load state FAILED and asks the view model to rebuild its badge
 * list. It registers under CoroutineExceptionHandler.Key, so placing it in a launch context makes
 * it receive that coroutine's uncaught exceptions.
 */
package app.badges;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel;

public final class BadgeLoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final EditBadgesViewModel viewModel;

    public BadgeLoadErrorHandler(EditBadgesViewModel viewModel, int idx) {
        super(CoroutineExceptionHandler.Key);
        this.kind = idx;
        if (idx != 1) {
            this.viewModel = viewModel;
        } else {
            this.viewModel = viewModel;
        }
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable t) {
        // Every kind takes the same three steps, so the kind chosen at construction makes no
        // difference in behaviour here.
        switch (this.kind) {
            case 0:
                this.viewModel.error.setValue(t);
                // loadState is set before updateBadgeList so the rebuilt state already shows the
                // failure.
                this.viewModel.loadState = LoadState.FAILED;
                this.viewModel.updateBadgeList();
                return;
            default:
                this.viewModel.error.setValue(t);
                this.viewModel.loadState = LoadState.FAILED;
                this.viewModel.updateBadgeList();
                return;
        }
    }
}
