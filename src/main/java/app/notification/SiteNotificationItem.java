/*
 * List row model for a site notification that decides once, at construction, whether the
 * notification is unread compared with a last-viewed time.
 */
package app.notification;

import androidx.databinding.BaseObservable;

import jp.co.oblato.fenleno.data.entity.response.SiteNotification;
import kotlin.jvm.internal.Intrinsics;

public final class SiteNotificationItem extends BaseObservable {

  public final SiteNotification notification;
  public boolean unread;

  public SiteNotificationItem(SiteNotification notification, long lastViewedAt) {
    Intrinsics.checkNotNullParameter(notification, "notification");
    this.notification = notification;
    // Strictly later only: with publishedAt 5000 and lastViewedAt 5000, unread is false.
    unread = notification.getPublishedAt().getTime() > lastViewedAt;
  }
}
