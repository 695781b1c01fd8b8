package app.notification;

/** The click target of SiteNotificationListController: the list fragment holder. */
public interface SiteNotificationListener {
}
