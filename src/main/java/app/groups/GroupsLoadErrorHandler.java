/*
 * Coroutine exception handler that GroupsViewModel coroutines can carry in their context under
 * CoroutineExceptionHandler.Key. When such a coroutine fails, handleException writes the failure
 * into the view model's UI state.
 */
package app.groups;

import jp.co.oblato.fenleno.search.group.GroupsViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GroupsLoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Selects a branch in handleException; the three branches do the same work.
     */
    public final int type;

    public final ResultGroup callback;

    public final GroupsViewModel viewModel;

    public GroupsLoadErrorHandler(ResultGroup resultGroup, GroupsViewModel groupsViewModel, int i3) {
        super(CoroutineExceptionHandler.Key);
        this.type = i3;
        this.callback = resultGroup;
        this.viewModel = groupsViewModel;
    }

    // Every handler type re-enables the callback and publishes the error to the UI state
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        int type = this.type;
        GroupsViewModel viewModel = this.viewModel;
        ResultGroup callback = this.callback;
        switch (type) {
            case 0: {
                callback.setEnabled(true);
                // Mask 127 sets bits 1 through 64, so the seven other fields are kept. Bit 128 is
                // clear, so error takes the throwable, and the nulls and 0 passed here are
                // ignored.
                GroupsUiState groupsUiState = GroupsUiState.copy(viewModel.getUiState(), null, null, null, 0, null, null, null, throwable, 127);
                viewModel.mutableUiState.setValue(groupsUiState);
                return;
            }
            case 1: {
                callback.setEnabled(true);
                GroupsUiState groupsUiState = GroupsUiState.copy(viewModel.getUiState(), null, null, null, 0, null, null, null, throwable, 127);
                viewModel.mutableUiState.setValue(groupsUiState);
                return;
            }
            default: {
                callback.setEnabled(true);
                GroupsUiState groupsUiState = GroupsUiState.copy(viewModel.getUiState(), null, null, null, 0, null, null, null, throwable, 127);
                viewModel.mutableUiState.setValue(groupsUiState);
                return;
            }
        }
    }
}
