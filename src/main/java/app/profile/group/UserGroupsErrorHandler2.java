/*
 * Turns a coroutine failure into a failed user-groups screen state. Because the handler registers
 * under CoroutineExceptionHandler.Key, a coroutine whose context includes it sends uncaught
 * exceptions to handleException. That method reads the view model's current UiState, copies it
 * with LoadState.FAILED and the exception, and writes the copy back.
 */
package app.profile.group;

import androidx.lifecycle.MutableLiveData;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel;

public final class UserGroupsErrorHandler2 extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    // Selects which failure handling applies
    public final int kind;
    public final UserGroupsViewModel viewModel;

    public UserGroupsErrorHandler2(final UserGroupsViewModel userGroupsViewModel, final int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = userGroupsViewModel;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            case 0: {
                // setValue on a MutableLiveData must run on the main thread, and it notifies
                // active observers at once.
                final MutableLiveData<UserGroupsUiState> uiState = this.viewModel.uiState;
                UserGroupsUiState value = uiState.getValue();
                if (value != null) {
                    value = UserGroupsUiState.copy$default(value, LoadState.FAILED, null, false, null, null, null, null, exception, 126);
                } else {
                    // When no state has been set yet, null is written back rather than a new
                    // failed state, so observers receive null.
                    value = null;
                }
                uiState.setValue(value);
                return;
            }
            default: {
                final MutableLiveData<UserGroupsUiState> uiState = this.viewModel.uiState;
                UserGroupsUiState value = uiState.getValue();
                if (value != null) {
                    value = UserGroupsUiState.copy$default(value, LoadState.FAILED, null, false, null, null, null, null, exception, 126);
                } else {
                    value = null;
                }
                uiState.setValue(value);
                return;
            }
        }
    }
}
