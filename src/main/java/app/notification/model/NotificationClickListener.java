/*
 * Routes a click on a notification row to the account or site list controller, chosen by kind: 0
 * sends the item state, controller, notification and view to
 * AccountNotificationListController.onNotificationClick, and any other value sends them to
 * SiteNotificationListController.onItemClick.
 */
package app.notification.model;

import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.airbnb.epoxy.EpoxyController;

import jp.co.oblato.fenleno.data.entity.response.AccountNotification;
import jp.co.oblato.fenleno.data.entity.response.SiteNotification;
import jp.co.oblato.fenleno.notification.account.AccountNotificationListController;
import jp.co.oblato.fenleno.notification.site.SiteNotificationListController;

import app.notification.SiteNotificationItem;

public final class NotificationClickListener implements View.OnClickListener {
    public NotificationClickListener(BaseObservable placeholder, EpoxyController controller, Parcelable notification, int kind) {
        this.kind = kind;
        this.item = placeholder;
        this.controller = controller;
        this.notification = notification;
    }

    public final EpoxyController controller;
    public final BaseObservable item;
    public final Parcelable notification;
    public final int kind;

    @Override
    public final void onClick(View view) {
    	switch (kind) {
	        case 0:
	            // The casts rely on the constructor arguments: for kind 0 they must be an
	            // AccountNotificationItemState, an AccountNotificationListController and an
	            // AccountNotification, or a ClassCastException is thrown at click time; the
	            // default branch likewise needs the site types.
	            AccountNotificationListController.onNotificationClick((AccountNotificationItemState) item, (AccountNotificationListController) controller, (AccountNotification) notification, view);
	            return;
	        default:
	            SiteNotificationListController.onItemClick((SiteNotificationItem) item, (SiteNotificationListController) controller, (SiteNotification) notification, view);
	            return;
		}
	}
}
