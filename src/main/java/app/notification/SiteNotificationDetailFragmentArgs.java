/*
 * Navigation arguments for the site notification detail screen, read from a Bundle and kept in a
 * map keyed by argument name. fromBundle is the only path shown that fills the map. It requires an
 * int site_notification_id and treats site_notification as optional, storing null when it is
 * absent. The getters, equals, hashCode and toString all read that map, so they expect both keys
 * to be present as fromBundle leaves them.
 */
package app.notification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.oblato.fenleno.data.entity.response.SiteNotification;

public final class SiteNotificationDetailFragmentArgs implements NavArgs {
 /**
  * Keys are the bundle argument names; values are a boxed Integer and a SiteNotification or null.
  */
 public final HashMap arguments = new HashMap();

 @SuppressWarnings("unchecked")
 @NonNull
 public static SiteNotificationDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
   SiteNotificationDetailFragmentArgs __result = new SiteNotificationDetailFragmentArgs();
   // Sets the class loader so the bundle can rebuild a SiteNotification stored in it.
   bundle.setClassLoader(SiteNotificationDetailFragmentArgs.class.getClassLoader());
   if (bundle.containsKey("site_notification_id")) {
     int siteNotificationId;
     siteNotificationId = bundle.getInt("site_notification_id");
     __result.arguments.put("site_notification_id", siteNotificationId);
   } else {
     // No default exists for the id, so a bundle without it is rejected with
     // IllegalArgumentException.
     throw new IllegalArgumentException("Required argument \"site_notification_id\" is missing and does not have an android:defaultValue");
   }
   if (bundle.containsKey("site_notification")) {
     SiteNotification siteNotification;
     // The check is on the class, not on the stored value, so it gives the same answer for every
     // bundle.
     if (Parcelable.class.isAssignableFrom(SiteNotification.class) || Serializable.class.isAssignableFrom(SiteNotification.class)) {
       siteNotification = (SiteNotification) bundle.get("site_notification");
     } else {
       throw new UnsupportedOperationException(SiteNotification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
     }
     __result.arguments.put("site_notification", siteNotification);
   } else {
     // An absent notification is stored as an explicit null, so the key is present in both cases.
     __result.arguments.put("site_notification", null);
   }
   return __result;
 }

 @SuppressWarnings("unchecked")
 public final int getSiteNotificationId() {
   // Unboxes the stored Integer, so this fails with NullPointerException if the key was never put.
   return (int) arguments.get("site_notification_id");
 }

 @SuppressWarnings("unchecked")
 public final SiteNotification getSiteNotification() {
   return (SiteNotification) arguments.get("site_notification");
 }

 @Override
 public final boolean equals(Object object) {
   if (this == object) {
       return true;
   }
   if (object == null || getClass() != object.getClass()) {
       return false;
   }
   SiteNotificationDetailFragmentArgs that = (SiteNotificationDetailFragmentArgs) object;
   // Compares key presence before the values, so a map missing a key does not equal one holding
   // it.
   if (arguments.containsKey("site_notification_id") != that.arguments.containsKey("site_notification_id")) {
     return false;
   }
   if (getSiteNotificationId() != that.getSiteNotificationId()) {
     return false;
   }
   if (arguments.containsKey("site_notification") != that.arguments.containsKey("site_notification")) {
     return false;
   }
   if (getSiteNotification() != null ? !getSiteNotification().equals(that.getSiteNotification()) : that.getSiteNotification() != null) {
     return false;
   }
   return true;
 }

 @Override
 public final int hashCode() {
   int result = 1;
   // Example: id 7 and a null notification give 31 * (31 + 7) + 0 = 1178.
   result = 31 * result + getSiteNotificationId();
   result = 31 * result + (getSiteNotification() != null ? getSiteNotification().hashCode() : 0);
   return result;
 }

 @Override
 public final String toString() {
   return "SiteNotificationDetailFragmentArgs{"
       + "siteNotificationId=" + getSiteNotificationId()
       + ", siteNotification=" + getSiteNotification()
       + "}";
 }
}
