/*
 * Coroutine exception handler bound to one SettingsViewModel. When a coroutine that carries it
 * fails, it clears the model's loading flag and publishes the exception in the model's UI state.
 * The constructor registers it under CoroutineExceptionHandler.Key, so it can be placed in a
 * coroutine context.
 */
package app.settings;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineExceptionHandler;
import jp.co.oblato.fenleno.settings.SettingsViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * SettingsViewModel 用のエラーハンドラです。
 */
public final class SettingsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Selects the branch taken in handleException.
     */
    public final int mode;

    public final SettingsViewModel viewModel;

    public SettingsErrorHandler(SettingsViewModel settingsViewModel, int mode) {
        super(CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        int mode = this.mode;
        SettingsViewModel viewModel = this.viewModel;
        // Each branch first sets isLoading to false, then replaces uiState with a copy built with
        // mask 7. That mask keeps isLoggedIn, loggedOut and contactUrl and takes the new exception
        // as error, so the UI sees the failure while the other fields stay.
        switch (mode) {
            case 0: {
                viewModel.isLoading = false;
                MutableState uiState = viewModel.uiState;
                uiState.setValue(SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, exception, 7));
                return;
            }
            default: {
                viewModel.isLoading = false;
                MutableState uiState = viewModel.uiState;
                uiState.setValue(SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, exception, 7));
                return;
            }
        }
    }
}
