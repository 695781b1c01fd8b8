/*
 * Navigation arguments for a screen that needs one int, pinned_badge_id. fromBundle copies it from
 * a Bundle into the arguments map and fails when it is absent. The getter, equals, hashCode and
 * toString all read it back from that map.
 */
package app.jalleza;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class JalleZaFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static JalleZaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JalleZaFragmentArgs jalleZaFragmentArgs = new JalleZaFragmentArgs();
        // Sets the class loader before reading so the bundle can unpack its contents.
        bundle.setClassLoader(JalleZaFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pinned_badge_id")) {
            jalleZaFragmentArgs.arguments.put("pinned_badge_id", Integer.valueOf(bundle.getInt("pinned_badge_id")));
            return jalleZaFragmentArgs;
        }
        // The argument has no default, so a bundle without the key throws instead of yielding
        // args.
        throw new IllegalArgumentException("Required argument \"pinned_badge_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JalleZaFragmentArgs jalleZaFragmentArgs = (JalleZaFragmentArgs) obj;
        return this.arguments.containsKey("pinned_badge_id") == jalleZaFragmentArgs.arguments.containsKey("pinned_badge_id") && getPinnedBadgeId() == jalleZaFragmentArgs.getPinnedBadgeId();
    }

    public final int getPinnedBadgeId() {
        // Unboxes the stored Integer, so this throws NullPointerException when the key was never
        // put, as with an instance made by the implicit constructor.
        return ((Integer) this.arguments.get("pinned_badge_id")).intValue();
    }

    @Override
    public final int hashCode() {
        // Depends only on the id: a pinned id of 5 gives 36.
        return 31 + getPinnedBadgeId();
    }

    @Override
    public final String toString() {
        return "JalleZaFragmentArgs{pinnedBadgeId=" + getPinnedBadgeId() + "}";
    }
}
