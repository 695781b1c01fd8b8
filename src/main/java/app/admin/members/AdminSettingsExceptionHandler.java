/*
 * Coroutine exception handler for the admin settings view model. When a coroutine it is installed
 * on fails, it re-enables the dialog member it was built with. It then publishes a copy of the
 * view model's current UI state that carries the thrown exception as its error, so the screen can
 * react to the failure.
 */
package app.admin.members;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.ExceptionHandlerKey;

import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel;

public final class AdminSettingsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final Member dialog;
    public final AdminSettingsViewModel viewModel;

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        AdminSettingsUiState copiedState;
        // Both branches run the same steps, so any value of kind ends with the dialog re-enabled
        // and the error stored.
        switch (this.kind) {
            case 0: {
                this.dialog.setEnabled(true);
                AdminSettingsViewModel model = this.viewModel;
                // Mask 63 sets bits 1 through 32, so every field except error is copied from the
                // current state, and error becomes the caught exception; the null and 0 arguments
                // are ignored.
                copiedState = AdminSettingsUiState.copy$default(model.getState(), null, null, 0, null, null, null, exception, 63);
                model.uiState.setValue(copiedState);
                break;
            }
            default: {
                this.dialog.setEnabled(true);
                AdminSettingsViewModel model = this.viewModel;
                copiedState = AdminSettingsUiState.copy$default(model.getState(), null, null, 0, null, null, null, exception, 63);
                model.uiState.setValue(copiedState);
            }
        }
    }

    public AdminSettingsExceptionHandler(Member dialog, AdminSettingsViewModel viewModel, int kind) {
        // The element is registered under ExceptionHandlerKey.INSTANCE, and a coroutine context
        // holds one element per key, so adding this handler replaces any other element under that
        // key.
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = kind;
        this.dialog = dialog;
        this.viewModel = viewModel;
    }
}
