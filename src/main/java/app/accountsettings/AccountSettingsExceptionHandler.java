package app.accountsettings;

import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel;

/**
 * Coroutine exception handler. The index selects how the view model recovers for a given request.
 */
public final class AccountSettingsExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int index;
    public final AccountSettingsViewModel viewModel;

    public AccountSettingsExceptionHandler(AccountSettingsViewModel accountSettingsViewModel, int index) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.index = index;
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        int index = this.index;
        AccountSettingsViewModel accountSettingsViewModel = this.viewModel;
        // Indexes 0 to 2 re-enable the buttons the request disabled. In each branch the error is
        // posted last, so observers see the screen already restored.
        switch (index) {
            case 0:
                AccountSettingsViewModel.enableSubmit(accountSettingsViewModel);
                accountSettingsViewModel.error.setValue(th);
                return;
            case 1:
                AccountSettingsViewModel.enableSubmit(accountSettingsViewModel);
                accountSettingsViewModel.error.setValue(th);
                return;
            case 2:
                AccountSettingsViewModel.enableSubmit(accountSettingsViewModel);
                accountSettingsViewModel.error.setValue(th);
                return;
            // Any other index (the profile load) clears the email and phone inputs instead. The
            // buttons are left untouched.
            default:
                accountSettingsViewModel.emailInput.setValue("");
                accountSettingsViewModel.oldPasswordInput.setValue("");
                accountSettingsViewModel.error.setValue(th);
                return;
        }
    }
}
