/*
 * Turns an uncaught exception in a login coroutine into view-model state. Every kind posts the
 * throwable to verifyEvent. Kinds 0, 1 and any unlisted kind, such as 6, also set loading to
 * false. Kind 2 also sets rememberMe to true, kinds 3 and 5 first refresh the login or signup
 * button, and kind 4 only posts the error.
 */
package app.login;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import jp.co.oblato.fenleno.auth.login.LoginViewModel;

public final class LoginErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginErrorHandler(LoginViewModel vm, int kind) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = vm;
    }

    @Override
    public final void handleException(CoroutineContext ctx, Throwable t) {
        switch (kind) {
            case 0:
                viewModel.verifyEvent.setValue(t);
                viewModel.loading.setValue(false);
                return;

            case 1:
                viewModel.verifyEvent.setValue(t);
                viewModel.loading.setValue(false);
                return;

            case 2:
                viewModel.verifyEvent.setValue(t);
                viewModel.rememberMe.setValue(true);
                viewModel.loading.setValue(false);
                return;

            case 3:
                // The button is refreshed before the error is posted.
                LoginViewModel.updateLoginButton(viewModel);
                viewModel.verifyEvent.setValue(t);
                return;

            case 4:
                viewModel.verifyEvent.setValue(t);
                return;

            case 5:
                LoginViewModel.updateSignupButton(viewModel);
                viewModel.verifyEvent.setValue(t);
                return;

            default:
                viewModel.verifyEvent.setValue(t);
                viewModel.loading.setValue(false);
                return;
        }
    }
}
