/*
 * Coroutine exception handler for SignupViewModel work. caseId is fixed at construction and picks
 * how a caught exception is reported. Every case gives the exception to resetEvent; depending on
 * the case it then also clears loading or calls updateSubmitEnabled.
 */
package app.dispatch2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.CoroutineExceptionHandlerKey;

import jp.co.oblato.fenleno.auth.signup.SignupViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SignupExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int caseId;
    public final SignupViewModel viewModel;

    public SignupExceptionHandler(SignupViewModel viewModel, int caseId) {
        // Registers under the coroutine exception handler key, so a context containing this
        // element uses it as its handler.
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        int caseId = this.caseId;
        SignupViewModel viewModel = this.viewModel;
        switch (caseId) {
            case 0:
                viewModel.resetEvent.setValue(exception);
                viewModel.loading.setValue(false);
                return;
            case 1:
                viewModel.resetEvent.setValue(exception);
                return;
            case 2:
                // Uses postValue rather than setValue, so the exception is delivered
                // asynchronously instead of being set immediately.
                viewModel.resetEvent.postValue(exception);
                SignupViewModel.updateSubmitEnabled(viewModel);
                return;
            // Any other caseId, including the 3 passed for the Twitter login launch, behaves the
            // same as case 0.
            default:
                viewModel.resetEvent.setValue(exception);
                viewModel.loading.setValue(false);
        }
    }
}
