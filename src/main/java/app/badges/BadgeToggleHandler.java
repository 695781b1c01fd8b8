/*
 * Turns a toggle on a badge item into a visibility update launched in the view model's scope, with
 * BadgeVisibilityErrorHandler undoing the item's flags if it fails.
 */
package app.badges;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel;

public final class BadgeToggleHandler implements BadgeToggleListener {
    public final EditBadgesViewModel viewModel;

    public BadgeToggleHandler(EditBadgesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void toggleBadge(BadgeItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        EditBadgesViewModel localVar = this.viewModel;
        localVar.getClass();
        // A badge already marked as updating is ignored, so repeated taps start no second request.
        if (!item.updating) {
            // The target is the opposite of the current flag: a public badge (true) is sent as
            // false.
            boolean enabled = !item.publicFlag;
            BadgeVisibilityErrorHandler variableHandler = new BadgeVisibilityErrorHandler(localVar, item, enabled);
            kotlin.jvm.functions.Function2 suspendBlock = (scope, continuation) -> UpdateBadgeSuspendKt.UpdateBadgeSuspend(item, enabled, localVar, (kotlin.coroutines.Continuation) continuation);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(localVar), variableHandler, null, suspendBlock, 2);
        }
    }
}
