package app.notification.model;

/** The click target of AccountNotificationListController: the list fragment binder. */
public interface NotificationListener {
}
