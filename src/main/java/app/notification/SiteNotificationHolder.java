/*
 * Implements SiteNotificationListener and holds the SiteNotificationListFragment given to its
 * constructor in source.
 */
package app.notification;

public final class SiteNotificationHolder implements SiteNotificationListener {
    public final SiteNotificationListFragment source;

    public SiteNotificationHolder(SiteNotificationListFragment fragment) {
        source = fragment;
    }
}
