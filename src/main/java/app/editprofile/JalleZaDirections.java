/*
 * Navigation action for action_pin_badge that carries the pinned badge id as an int. The
 * constructor boxes the id into an arguments map. getArguments copies it into a Bundle as an int
 * under "pinned_badge_id", and equals and hashCode compare that id.
 */
package app.editprofile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class JalleZaDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * No range check is made, so any int, including zero or a negative value, is stored as given.
     */
    public JalleZaDirections(int i) {
        this.arguments.put("pinned_badge_id", Integer.valueOf(i));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JalleZaDirections jalleZaDirections = (JalleZaDirections) obj;
        // The getters unbox to int before !=, so equal ids held in different Integer objects still
        // count as equal.
        if (this.arguments.containsKey("pinned_badge_id") != jalleZaDirections.arguments.containsKey("pinned_badge_id") || getPinnedBadgeId() != jalleZaDirections.getPinnedBadgeId()) {
            return false;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_pin_badge;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("pinned_badge_id")) {
            bundle.putInt("pinned_badge_id", ((Integer) this.arguments.get("pinned_badge_id")).intValue());
        }
        return bundle;
    }

    public int getPinnedBadgeId() {
        // Unboxing would throw NullPointerException if the key were missing; the constructor
        // stores it on every instance.
        return ((Integer) this.arguments.get("pinned_badge_id")).intValue();
    }

    public int hashCode() {
        // Example: id 5 gives (5 + 31) * 31 = 1116, and the constant is added to that.
        return (getPinnedBadgeId() + 31) * 31 + 2131361887;
    }

    public String toString() {
        return "ActionJalleZa(actionId=2131361887){pinnedBadgeId=" + getPinnedBadgeId() + "}";
    }
}
