/*
 * Immutable value recording whether the unread badges for account and site notifications are
 * shown, with equals and hashCode based on both flags.
 */
package app.notification2;

public final class NotificationUiState {
    public final boolean unreadAccountNotificationBadgeVisible;
    public final boolean unreadSiteNotificationBadgeVisible;

    public NotificationUiState(boolean unreadAccountNotificationBadgeVisible, boolean unreadSiteNotificationBadgeVisible) {
        this.unreadAccountNotificationBadgeVisible = unreadAccountNotificationBadgeVisible;
        this.unreadSiteNotificationBadgeVisible = unreadSiteNotificationBadgeVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is also false for null, so a null argument returns false here.
        if (!(other instanceof NotificationUiState)) return false;
        NotificationUiState o = (NotificationUiState) other;
        return unreadAccountNotificationBadgeVisible == o.unreadAccountNotificationBadgeVisible
                && unreadSiteNotificationBadgeVisible == o.unreadSiteNotificationBadgeVisible;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0: (true, false) hashes to 31, (false, true) to 1, (true, true)
        // to 32 and (false, false) to 0, so all four states differ.
        int result = unreadAccountNotificationBadgeVisible ? 1 : 0;
        result = 31 * result + (unreadSiteNotificationBadgeVisible ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationUiState(" +
                "unreadAccountNotificationBadgeVisible=" + unreadAccountNotificationBadgeVisible +
                ", unreadSiteNotificationBadgeVisible=" + unreadSiteNotificationBadgeVisible +
                ')';
    }

}
