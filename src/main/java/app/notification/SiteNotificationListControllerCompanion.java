package app.notification;

/** The companion object of SiteNotificationListController (it holds no members that are called). */
public final class SiteNotificationListControllerCompanion {
}
