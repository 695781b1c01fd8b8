/*
 * Carries the arguments of the navigation action R.id.action_site_notification: a required
 * SiteNotification and an int id. The constructor rejects a null notification and stores both
 * values in argumentValues. getArguments copies them into a Bundle, writing the notification as a
 * Parcelable or Serializable depending on what its class implements, and the id as an int. equals
 * compares presence and value of both arguments, and hashCode folds both in along with a fixed
 * constant.
 */
package app.notification2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.SiteNotification;

public final class ActionSiteNotification implements NavDirections {
    /**
     * Holds both entries from construction on; the id is stored boxed as an Integer.
     */
    public final HashMap argumentValues = new HashMap();

    public ActionSiteNotification(SiteNotification siteNotification, int siteNotificationId) {
        if (siteNotification == null) {
            throw new IllegalArgumentException("Argument \"site_notification\" is marked as non-null but was passed a null value.");
        }
        this.argumentValues.put("site_notification", siteNotification);
        // Always stored, so getSiteNotificationId can unbox it without a missing-key check.
        this.argumentValues.put("site_notification_id", siteNotificationId);
    }

    public SiteNotification getSiteNotification() {
        return (SiteNotification)this.argumentValues.get("site_notification");
    }

    public int getSiteNotificationId() {
        // Unboxing would throw NullPointerException only if the entry were absent, which the
        // constructor rules out.
        return (Integer)this.argumentValues.get("site_notification_id");
    }

    @Override
    public int getActionId() {
        return R.id.action_site_notification;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argumentValues.containsKey("site_notification")) {
            SiteNotification siteNotification = (SiteNotification) this.argumentValues.get("site_notification");
            // The branch is chosen from the declared class, so it is the same on every call. A
            // class implementing neither interface ends in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(SiteNotification.class) || siteNotification == null) {
                __result.putParcelable("site_notification", Parcelable.class.cast(siteNotification));
            } else if (Serializable.class.isAssignableFrom(SiteNotification.class)) {
                __result.putSerializable("site_notification", Serializable.class.cast(siteNotification));
            } else {
                throw new UnsupportedOperationException(SiteNotification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.argumentValues.containsKey("site_notification_id")) {
            // Written as a plain int under the same key the constructor used.
            __result.putInt("site_notification_id", (Integer) this.argumentValues.get("site_notification_id"));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ActionSiteNotification.class == object.getClass()) {
            ActionSiteNotification that = (ActionSiteNotification) object;
            if (this.argumentValues.containsKey("site_notification") != that.argumentValues.containsKey("site_notification")) {
                return false;
            }
            if (getSiteNotification() != null ? !getSiteNotification().equals(that.getSiteNotification()) : that.getSiteNotification() != null) {
                return false;
            }
            if (this.argumentValues.containsKey("site_notification_id") != that.argumentValues.containsKey("site_notification_id")) {
                return false;
            }
            // Compared as primitive ints after unboxing, not as Integer references.
            if (getSiteNotificationId() != that.getSiteNotificationId()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSiteNotification() != null ? getSiteNotification().hashCode() : 0);
        result = 31 * result + getSiteNotificationId();
        // With notification hash h and id n, the result is 31 * (31 * (31 + h) + n) plus this
        // constant; for example, h = 0 and n = 2 give 29853 plus the constant.
        result = 31 * result + 2131361892;
        return result;
    }

    @Override
    public String toString() {
        return "ActionSiteNotification(actionId=2131361892){" +
                "siteNotification=" + getSiteNotification() +
                ", siteNotificationId=" + getSiteNotificationId() +
                "}";
    }
}
