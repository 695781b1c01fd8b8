/*
 * Acts as a coroutine exception handler for account notification loading: an uncaught throwable is
 * posted to the view model's event holder, then the load state is set to LoadState.FAILED. Every
 * kind value runs the same two steps.
 */
package app.notification.model;

import kotlinx.coroutines.CoroutineExceptionHandler;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.notification.account.AccountNotificationViewModel;

public final class AccountNotificationLoadExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler  {

    public final AccountNotificationViewModel viewModel;
    public final int kind;

	public AccountNotificationLoadExceptionHandler (AccountNotificationViewModel viewModel, int kind) {
	    // Registering under CoroutineExceptionHandler.Key lets the coroutine context find this
	    // element as its exception handler.
	    super(CoroutineExceptionHandler.Key);
	    this.kind = kind;
	    this.viewModel = viewModel;
	}

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        switch (kind) {
    	    case 0:
		        viewModel.event.setValue(th);
		        AccountNotificationViewModel.updateLoadState(viewModel, LoadState.FAILED);
		        return;
		    default:
    	        viewModel.event.setValue(th);
		        AccountNotificationViewModel.updateLoadState(viewModel, LoadState.FAILED);
		        return;
    	}
    }
}
