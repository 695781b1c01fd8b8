/*
 * Navigation action that carries a required screen name to the destination reached through
 * action_edit_screen_name. The value is kept in an arguments map and copied into a Bundle under
 * "screen_name" when navigation asks for arguments. That value also drives equals and hashCode, so
 * two directions holding the same name compare equal.
 */
package app.editprofile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class EditScreenNameDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null name is rejected here, so every instance starts with a non-null value under
     * "screen_name".
     */
    public EditScreenNameDirections(String str) {
        if (str != null) {
            this.arguments.put("screen_name", str);
        } else {
            throw new IllegalArgumentException("Argument \"screen_name\" is marked as non-null but was passed a null value.");
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EditScreenNameDirections editScreenNameDirections = (EditScreenNameDirections) obj;
        if (this.arguments.containsKey("screen_name") != editScreenNameDirections.arguments.containsKey("screen_name")) {
            return false;
        }
        // Both maps hold the key once built, so this normally compares the two strings; the null
        // branch covers a missing value.
        if (getScreenName() == null ? editScreenNameDirections.getScreenName() == null : getScreenName().equals(editScreenNameDirections.getScreenName())) {
            return true;
        }
        return false;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_edit_screen_name;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("screen_name")) {
            bundle.putString("screen_name", (String) this.arguments.get("screen_name"));
        }
        return bundle;
    }

    public String getScreenName() {
        return (String) this.arguments.get("screen_name");
    }

    public int hashCode() {
        // Example: for the name "hi", whose hash is 3329, the result is (3329 + 31) * 31 = 104160
        // plus the action id.
        return ((getScreenName() != null ? getScreenName().hashCode() : 0) + 31) * 31 + R.id.action_edit_screen_name;
    }

    public String toString() {
        return "ActionEditScreenName(actionId=2131361874){screenName=" + getScreenName() + "}";
    }
}
