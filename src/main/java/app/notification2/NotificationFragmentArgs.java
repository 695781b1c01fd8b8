/*
 * Reads the notification fragment's optional tab_index argument from a Bundle, falling back to 1
 * when the key is absent. fromBundle is the only shown way to fill argumentValues. getTabIndex,
 * equals, hashCode and toString all read the value it stored.
 */
package app.notification2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class NotificationFragmentArgs implements NavArgs {
    public final HashMap argumentValues = new HashMap();

    public int getTabIndex() {
        // Expects tab_index to be present, as fromBundle always stores one. An instance created
        // with new and never filled would throw NullPointerException on unboxing.
        return ((Integer)this.argumentValues.get("tab_index")).intValue();
    }

    @NonNull
    public static NotificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NotificationFragmentArgs notificationFragmentArgs = new NotificationFragmentArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(NotificationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tab_index")) {
            notificationFragmentArgs.argumentValues.put("tab_index", Integer.valueOf(bundle.getInt("tab_index")));
        } else {
            // Default tab when the caller passes none; for example, an empty bundle yields
            // getTabIndex() == 1.
            notificationFragmentArgs.argumentValues.put("tab_index", 1);
        }
        return notificationFragmentArgs;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && NotificationFragmentArgs.class == object.getClass()) {
            NotificationFragmentArgs notificationFragmentArgs = (NotificationFragmentArgs)object;
            if (this.argumentValues.containsKey("tab_index") != notificationFragmentArgs.argumentValues.containsKey("tab_index")) {
                return false;
            }
            if (getTabIndex() != notificationFragmentArgs.getTabIndex()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Equals 31 * 1 + tabIndex, so the default index 1 hashes to 32.
        return 31 + getTabIndex();
    }

    public String toString() {
        return "NotificationFragmentArgs{tabIndex=" + getTabIndex() + "}";
    }
}
