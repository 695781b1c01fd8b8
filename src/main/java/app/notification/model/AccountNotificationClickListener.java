/*
 * Forwards a click to one of two static handlers on AccountNotificationListController, passing the
 * stored controller and the clicked view; kind 0 selects onPlaceholderClick and every other kind
 * value selects onLoadMoreClick.
 */
package app.notification.model;

import android.view.View;

import jp.co.oblato.fenleno.notification.account.AccountNotificationListController;

public final class AccountNotificationClickListener implements View.OnClickListener {
    public AccountNotificationClickListener(AccountNotificationListController controller, int kind) {
    	this.kind = kind;
        this.controller = controller;
    }

    public final AccountNotificationListController controller;
    /**
     * Fixed at construction, so one instance always routes to the same handler.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
    	switch (kind) {
	        case 0:
	            AccountNotificationListController.onPlaceholderClick(controller, view);
	            return;
	    	default:
	    	    AccountNotificationListController.onLoadMoreClick(controller, view);
	    	    return;
    	}
    }
}
