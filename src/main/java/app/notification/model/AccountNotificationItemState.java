/*
 * Wraps one AccountNotification for list display and sets its unread flag once, at construction,
 * by comparing the publish time in milliseconds with lastReadAt; a publish time equal to
 * lastReadAt counts as read.
 */
package app.notification.model;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.response.AccountNotification;

public final class AccountNotificationItemState extends BaseObservable {
    
    public AccountNotificationItemState(AccountNotification notification, long lastReadAt) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        this.notification = notification;
        // Unread when published after the given time
        this.unread = notification.getPublishedAt().getTime() > lastReadAt;
    }
    
    public final AccountNotification notification;

    public boolean unread;
    
}
