package app.badges;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel;

/**
 * Coroutine exception handler for badge loading. Both kind values run the same steps: store the
 * error, mark loading as FAILED, then rebuild the UI state.
 */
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
        switch (this.kind) {
            case 0:
                EditBadgesViewModel localVar = this.viewModel;
                localVar.error.setValue(t);
                // loadState is set before updateBadgeList so the rebuilt state already shows the
                // failure.
                localVar.loadState = LoadState.FAILED;
                localVar.updateBadgeList();
                return;
            default:
                EditBadgesViewModel localVar2 = this.viewModel;
                localVar2.error.setValue(t);
                localVar2.loadState = LoadState.FAILED;
                localVar2.updateBadgeList();
                return;
        }
    }
}
