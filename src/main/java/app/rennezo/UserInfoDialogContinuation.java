/*
 * Coroutine exception handler for the user info dialog view model. The kind set at construction
 * chooses which flags are set and how the throwable is reported. Most kinds send it to errorEvent.
 */
package app.rennezo;

import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel;
import jp.co.oblato.fenleno.data.entity.ErrorResponse;

public final class UserInfoDialogContinuation extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final UserInfoDialogViewModel viewModel;

    public UserInfoDialogContinuation(UserInfoDialogViewModel userInfoDialogViewModel, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = userInfoDialogViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        switch (this.kind) {
            case 0:
                // isLoaded is set before the error is reported.
                this.viewModel.isLoaded.setValue(Boolean.TRUE);
                this.viewModel.errorEvent.setValue(throwable);
                break;
            case 1:
                // hasError is set in both outcomes, before the 406 check.
                this.viewModel.hasError.setValue(Boolean.TRUE);
                boolean isErrorResponse = throwable instanceof ErrorResponse;
                // A 406 response is reported with the user's id instead of the error.
                if (isErrorResponse && ((ErrorResponse) throwable).getCode() == 406) {
                    Integer id = viewModel.getUser().getId();
                    viewModel.messageEvent.setValue(id);
                } else {
                    viewModel.errorEvent.setValue(throwable);
                }
                break;
            case 2:
                this.viewModel.errorEvent.setValue(throwable);
                // Here the error is reported first, then isBlocked is set.
                this.viewModel.isBlocked.setValue(Boolean.TRUE);
                break;
            case 3:
                // Cases 3 and default do the same thing; return has the same effect as break.
                this.viewModel.hasError.setValue(Boolean.TRUE);
                this.viewModel.errorEvent.setValue(throwable);
                return;
            case 4:
                this.viewModel.errorEvent.setValue(throwable);
                break;
            default:
                this.viewModel.hasError.setValue(Boolean.TRUE);
                this.viewModel.errorEvent.setValue(throwable);
                break;
        }
    }
}
