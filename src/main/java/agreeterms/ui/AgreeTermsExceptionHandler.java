/*
 * Coroutine exception handler that writes a caught Throwable into the agree-terms view model's UI
 * state. The kind given at construction picks the reaction: kind 0 stores the error and enables
 * the agree button, and any other kind marks the terms load as failed and sets the view model's
 * checked flag to true.
 */
package agreeterms.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class AgreeTermsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int kind;
    public final AgreeTermsViewModel viewModel;

    public AgreeTermsExceptionHandler(AgreeTermsViewModel agreeTermsViewModel, int i) {
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        switch (i) {
            case 1:
                this.viewModel = agreeTermsViewModel;
                break;
            default:
                this.viewModel = agreeTermsViewModel;
                break;
        }
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                AgreeTermsViewModel agreeTermsViewModel = this.viewModel;
                // Mask 11 (bits 1, 2 and 8) keeps the index, terms and load state from the current
                // value, so only agreeButtonEnabled becomes true and error becomes th.
                AgreeTermsUiState value = AgreeTermsUiState.copy(agreeTermsViewModel.getUiState().getValue(), 0, null, true, null, th, 11);
                agreeTermsViewModel.getUiState().setValue(value);
                return;
            default:
                // Mask 7 (bits 1, 2 and 4) keeps the index, terms and button flag, so the false
                // passed here is ignored; only termsLoadState becomes an Error wrapping th, and
                // error becomes th.
                AgreeTermsUiState value2 = AgreeTermsUiState.copy(viewModel.getUiState().getValue(), 0, null, false, new PagingLoadState.Error(th), th, 7);
                viewModel.getUiState().setValue(value2);
                viewModel.getChecked().setValue(Boolean.TRUE);
                return;
        }
    }
}
