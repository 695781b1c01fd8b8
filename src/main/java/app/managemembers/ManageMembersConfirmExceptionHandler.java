/*
 * Acts as the coroutine exception handler for a confirmation step in member management. On failure
 * it copies the view model's current ManageMembersUiState with only the error replaced, writes the
 * copy back, then sets the confirmation's approveEnabled to true. Both handlerId branches run the
 * same steps, so the id chosen at construction does not change the outcome.
 */
package app.managemembers;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ManageMembersConfirmExceptionHandler 
        extends AbstractCoroutineContextElement 
        implements CoroutineExceptionHandler {
    public final int handlerId;
    public final ManageMembersViewModel viewModel;
    /**
     * Must be non-null when an exception arrives, since handleException writes to its
     * approveEnabled without a check.
     */
    public final RequestedUser confirmation;
    
    public ManageMembersConfirmExceptionHandler(
        ManageMembersViewModel viewModel,
        RequestedUser confirmation,
        int handlerId
    ) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine context find this
        // element as its handler.
        super(CoroutineExceptionHandler.Key);
        this.handlerId = handlerId;
        if (handlerId != 1) {
            this.viewModel = viewModel;
            this.confirmation = confirmation;
            return;
        }
        this.viewModel = viewModel;
        this.confirmation = confirmation;
    }
    
    // Stores the error and enables the confirmation again so the user can retry
    @Override
    public final void handleException(
        CoroutineContext coroutineContext,
        Throwable throwable
    ) {
        switch (this.handlerId) {
            case 0:
                ManageMembersUiState state1 = this.viewModel.getState();
                // Mask 255 sets bits 1 through 128, so the first eight fields are kept. Only
                // error, whose 256 bit is clear, takes throwable, and the null and 0 arguments are
                // ignored.
                ManageMembersUiState copy1 = ManageMembersUiState.copy(
                    state1,
                    null,
                    null,
                    0,
                    null,
                    0,
                    null,
                    null,
                    null,
                    throwable,
                    255
                );
                this.viewModel.uiState.setValue(copy1);
                this.confirmation.approveEnabled.setValue(Boolean.TRUE);
                break;
            default:
                ManageMembersUiState state0 = this.viewModel.getState();
                ManageMembersUiState copy0 = ManageMembersUiState.copy(
                    state0,
                    null,
                    null,
                    0,
                    null,
                    0,
                    null,
                    null,
                    null,
                    throwable,
                    255
                );
                this.viewModel.uiState.setValue(copy0);
                this.confirmation.approveEnabled.setValue(Boolean.TRUE);
                break;
        }
    }
}
