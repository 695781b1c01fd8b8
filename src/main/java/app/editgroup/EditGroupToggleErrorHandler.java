/*
 * Coroutine exception handler that stores the throwable in the view model's uiState. It also sets
 * one switch value to the negation of publicFlag and marks that switch enabled. Kind 0 handles the
 * live-limited pair and every other kind the public pair.
 */
package app.editgroup;

import kotlinx.coroutines.CoroutineExceptionHandler;

import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel;

public final class EditGroupToggleErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final EditGroupViewModel viewModel;
    public final boolean publicFlag;

    public EditGroupToggleErrorHandler(EditGroupViewModel editGroupViewModel, boolean z, int i) {
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        switch (this.kind) {
            case 1:
                this.viewModel = editGroupViewModel;
                this.publicFlag = z;
                return;
            default:
                this.viewModel = editGroupViewModel;
                this.publicFlag = z;
                return;
        }
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                // Mask 1727 leaves bits 6, 8 and 11 clear, so only isLiveLimited,
                // isLiveLimitedSwitchEnabled and error come from the arguments; the false values
                // passed for bits 5 and 7 are ignored.
                EditGroupUiState editGroupUiStateCopy$default = EditGroupUiState.copy$default(this.viewModel.getUiState(), null, null, null, null, null, false, !this.publicFlag, false, true, null, null, th, 1727);
                this.viewModel.uiState.setValue(editGroupUiStateCopy$default);
                return;
            default:
                // Mask 1887 leaves bits 5, 7 and 11 clear, so isPublic, isPublicSwitchEnabled and
                // error are replaced; e.g. publicFlag true gives isPublic false.
                EditGroupUiState editGroupUiStateCopy$default2 = EditGroupUiState.copy$default(this.viewModel.getUiState(), null, null, null, null, null, !this.publicFlag, false, true, false, null, null, th, 1887);
                this.viewModel.uiState.setValue(editGroupUiStateCopy$default2);
                return;
        }
    }
}
