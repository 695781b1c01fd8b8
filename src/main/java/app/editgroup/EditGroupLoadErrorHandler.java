/*
 * Coroutine exception handler for the edit group view model that turns a failure into a new
 * uiState holding the throwable. Kind 0 records it with loadState SUCCESS and every other kind
 * with FAILED; all other fields are kept from the current state.
 */
package app.editgroup;

import kotlinx.coroutines.CoroutineExceptionHandler;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel;

public final class EditGroupLoadErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final EditGroupViewModel viewModel;

    public EditGroupLoadErrorHandler(EditGroupViewModel editGroupViewModel, int i) {
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        // Every branch stores the same view model; kind only matters later in handleException.
        switch (this.kind) {
            case 1:
                this.viewModel = editGroupViewModel;
                return;
            case 2:
                this.viewModel = editGroupViewModel;
                return;
            default:
                this.viewModel = editGroupViewModel;
                return;
        }
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                // Mask 2046 sets bits 1 to 10, so copy$default keeps name through
                // groupDeletedEvent and takes only loadState (bit 0) and error (bit 11) from the
                // arguments.
                EditGroupUiState editGroupUiStateCopy$default = EditGroupUiState.copy$default(this.viewModel.getUiState(), LoadState.SUCCESS, null, null, null, null, false, false, false, false, null, null, th, 2046);
                this.viewModel.uiState.setValue(editGroupUiStateCopy$default);
                return;
            case 1:
                EditGroupUiState editGroupUiStateCopy$default2 = EditGroupUiState.copy$default(this.viewModel.getUiState(), LoadState.FAILED, null, null, null, null, false, false, false, false, null, null, th, 2046);
                this.viewModel.uiState.setValue(editGroupUiStateCopy$default2);
                return;
            default:
                EditGroupUiState editGroupUiStateCopy$default3 = EditGroupUiState.copy$default(this.viewModel.getUiState(), LoadState.FAILED, null, null, null, null, false, false, false, false, null, null, th, 2046);
                this.viewModel.uiState.setValue(editGroupUiStateCopy$default3);
                return;
        }
    }
}
