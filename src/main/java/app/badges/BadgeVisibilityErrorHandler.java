/*
 * Recovers from a failed badge visibility update: publishes the error, rolls the item back, clears
 * its updating mark and rebuilds the list so the switch shows the restored value.
 */
package app.badges;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel;

public final class BadgeVisibilityErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final EditBadgesViewModel viewModel;
    public final boolean makePublic;
    public final BadgeItem item;

    public BadgeVisibilityErrorHandler(EditBadgesViewModel viewModel, BadgeItem item, boolean makePublic) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.item = item;
        this.makePublic = makePublic;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable t) {
        viewModel.error.setValue(t);
        // makePublic was the requested value, so its negation restores the flag held before the
        // toggle; a request for true reverts to false.
        item.publicFlag = !makePublic;
        item.updating = false;
        viewModel.updateBadgeList();
    }
}
