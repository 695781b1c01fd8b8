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
        // Indexes 0 and 1 also reset the verification state, while index 2 only restores loading
        // and submit. In each branch the error is posted last, so observers see the screen already
        // restored.
        switch (index) {
            case 0:
                AccountSettingsViewModel.resetVerificationState(accountSettingsViewModel);
                AccountSettingsViewModel.hideLoading(accountSettingsViewModel);
                AccountSettingsViewModel.enableSubmit(accountSettingsViewModel);
                accountSettingsViewModel.error.setValue(th);
                return;
            case 1:
                AccountSettingsViewModel.resetVerificationState(accountSettingsViewModel);
                AccountSettingsViewModel.hideLoading(accountSettingsViewModel);
                AccountSettingsViewModel.enableSubmit(accountSettingsViewModel);
                accountSettingsViewModel.error.setValue(th);
                return;
            case 2:
                AccountSettingsViewModel.hideLoading(accountSettingsViewModel);
                AccountSettingsViewModel.enableSubmit(accountSettingsViewModel);
                accountSettingsViewModel.error.setValue(th);
                return;
            // Any other index clears the email and password inputs instead. Loading and submit
            // state are left untouched.
            default:
                accountSettingsViewModel.emailInput.setValue("");
                accountSettingsViewModel.passwordInput.setValue("");
                accountSettingsViewModel.error.setValue(th);
                return;
        }
    }
}
