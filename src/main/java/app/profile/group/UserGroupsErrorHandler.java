/*
 * Coroutine exception handler for the user-group screen. When a coroutine running with it fails,
 * it re-enables the affected item's button and publishes the throwable as the error of the view
 * model's current UI state.
 */
package app.profile.group;

import androidx.lifecycle.MutableLiveData;

import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UserGroupsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final UserGroupItem item;
    public final UserGroupsViewModel viewModel;

    public UserGroupsErrorHandler(UserGroupItem userGroupItem, UserGroupsViewModel userGroupsViewModel, int i) {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutines find this
        // element in their context.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.item = userGroupItem;
        this.viewModel = userGroupsViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Every kind re-enables the item's button and reports the error in the UI state.
        this.item.buttonEnabled = true;
        MutableLiveData uiState = this.viewModel.uiState;
        UserGroupsUiState value = (UserGroupsUiState) uiState.getValue();
        // Mask 127 keeps the first seven fields and takes th as the error; when there is no
        // current state, null is written back.
        uiState.setValue(value != null ? UserGroupsUiState.copy$default(value, null, null, false, null, null, null, null, th, 127) : null);
    }
}
