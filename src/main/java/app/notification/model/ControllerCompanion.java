package app.notification.model;

/** The companion object of AccountNotificationListController (it holds no members that are called). */
public final class ControllerCompanion {
}
