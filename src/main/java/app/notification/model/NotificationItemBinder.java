/*
 * Keeps the AccountNotificationFragment it is built with as its target field.
 */
package app.notification.model;

public final class NotificationItemBinder implements NotificationListener {
	
	public NotificationItemBinder (AccountNotificationFragment fragment) {
		target = fragment;
	}
	
	public final AccountNotificationFragment target;
	
}
