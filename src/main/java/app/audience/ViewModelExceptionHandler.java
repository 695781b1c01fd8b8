/*
 * Coroutine exception handler for the audience view model, whose kind, fixed at construction,
 * picks one of five reporting rules. Kinds 0 and 1 hand the failure to handleLoadError. Kind 2 and
 * the default publish it to errorEvent unless it is an ErrorResponse with code 404, and kind 3
 * always posts it. The default also routes a 402 response to showToastEvent instead.
 */
package app.audience;

import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.live.audience.AudienceViewModel;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

// Routes coroutine failures of the audience view model; kind selects how errors are reported.
public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final AudienceViewModel viewModel;

    public ViewModelExceptionHandler(AudienceViewModel viewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        int kind = this.kind;
        AudienceViewModel model = viewModel;
        switch (kind) {
            case 0: {
                model.handleLoadError(exception);
                break;
            }
            case 1: {
                model.handleLoadError(exception);
                break;
            }
            case 2: {
                boolean isErrorResponse = exception instanceof ErrorResponse;
                // A 404 response is not reported.
                if (!isErrorResponse || ((ErrorResponse) exception).getCode() != 404) {
                    // setValue requires the main thread, unlike the postValue used by the other
                    // kinds, so kind 2 only works for coroutines whose failures surface on that
                    // thread.
                    model.errorEvent.setValue(exception);
                }
                break;
            }
            case 3: {
                model.errorEvent.postValue(exception);
                break;
            }
            default: {
                boolean isErrorResponse = exception instanceof ErrorResponse;
                // Example: an ErrorResponse with code 402 only fires showToastEvent, and code 404
                // fires nothing. Code 500, or any throwable that is not an ErrorResponse, is
                // posted to errorEvent.
                if (isErrorResponse && ((ErrorResponse) exception).getCode() == 402) {
                    model.showToastEvent.postValue(Unit.INSTANCE);
                } else if (!isErrorResponse || ((ErrorResponse) exception).getCode() != 404) {
                    model.errorEvent.postValue(exception);
                }
                break;
            }
        }
        return;
    }
}
