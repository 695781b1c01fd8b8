/*
 * Navigation action that carries a required username to the destination reached through
 * action_edit_username. The username lives in an arguments map and is copied into a Bundle under
 * "username" when navigation requests arguments. Equality and hashing are based on that value
 * alone.
 */
package app.editprofile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class EditUsernameDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Only a non-null username is accepted; null throws IllegalArgumentException before anything
     * is stored.
     */
    public EditUsernameDirections(String str) {
        if (str != null) {
            this.arguments.put("username", str);
        } else {
            throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EditUsernameDirections editUsernameDirections = (EditUsernameDirections) obj;
        if (this.arguments.containsKey("username") != editUsernameDirections.arguments.containsKey("username")) {
            return false;
        }
        // Equal when both usernames are null or both match by content.
        if (getUsername() == null ? editUsernameDirections.getUsername() == null : getUsername().equals(editUsernameDirections.getUsername())) {
            return true;
        }
        return false;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_edit_username;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("username")) {
            bundle.putString("username", (String) this.arguments.get("username"));
        }
        return bundle;
    }

    public String getUsername() {
        return (String) this.arguments.get("username");
    }

    public int hashCode() {
        // Example: the username "hi" (hash 3329) yields (3329 + 31) * 31 = 104160 plus the action
        // id.
        return ((getUsername() != null ? getUsername().hashCode() : 0) + 31) * 31 + R.id.action_edit_username;
    }

    public String toString() {
        return "ActionEditUsername(actionId=2131361876){username=" + getUsername() + "}";
    }
}
