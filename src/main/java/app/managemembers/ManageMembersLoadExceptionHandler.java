/*
 * Acts as the coroutine exception handler for loading the member lists. On failure it copies the
 * view model's current ManageMembersUiState with loadState set to a PagingLoadState.Error wrapping
 * the exception and error set to the same exception, then writes the copy back. Both handlerId
 * branches, and both constructor branches, do the same, so the id does not change behaviour.
 */
package app.managemembers;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ManageMembersLoadExceptionHandler 
        extends AbstractCoroutineContextElement 
        implements CoroutineExceptionHandler {
    public final int handlerId;
    public final ManageMembersViewModel viewModel;
    
    public ManageMembersLoadExceptionHandler(
        ManageMembersViewModel viewModel,
        int handlerId
    ) {
        // The Key passed here is how the coroutine context recognises this element as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.handlerId = handlerId;
        if (handlerId != 1) {
            this.viewModel = viewModel;
        } else {
            this.viewModel = viewModel;
        }
    }
    
    @Override
    public final void handleException(
        CoroutineContext coroutineContext,
        Throwable throwable
    ) {
        switch (this.handlerId) {
            case 0:
                ManageMembersUiState state1 = this.viewModel.getState();
                // Mask 254 is 255 minus 1, so loadState (bit 1) and error (bit 256, clear) are
                // replaced. The lists, the counts and the three confirmations are kept.
                ManageMembersUiState copy1 = ManageMembersUiState.copy(
                    state1,
                    new PagingLoadState.Error(throwable),
                    null,
                    0,
                    null,
                    0,
                    null,
                    null,
                    null,
                    throwable,
                    254
                );
                this.viewModel.uiState.setValue(copy1);
                break;
            default:
                ManageMembersUiState state0 = this.viewModel.getState();
                ManageMembersUiState copy0 = ManageMembersUiState.copy(
                    state0,
                    new PagingLoadState.Error(throwable),
                    null,
                    0,
                    null,
                    0,
                    null,
                    null,
                    null,
                    throwable,
                    254
                );
                this.viewModel.uiState.setValue(copy0);
                break;
        }
    }
}
