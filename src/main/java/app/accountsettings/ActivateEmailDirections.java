/*
 * Carries the navigation action action_activate_email with its single required email argument. The
 * argument is kept in a map and copied into a new Bundle whenever the navigation library asks for
 * arguments.
 */
package app.accountsettings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class ActivateEmailDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null email throws IllegalArgumentException, so every instance holds a non-null email.
     */
    public ActivateEmailDirections(String email) {
        if (email != null) {
            this.arguments.put("email", email);
            return;
        }
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so an EmailActivationDirections with the same email and
        // action is still not equal.
        if (obj == null || ActivateEmailDirections.class != obj.getClass()) {
            return false;
        }
        ActivateEmailDirections activateEmailDirections = (ActivateEmailDirections) obj;
        if (this.arguments.containsKey("email") != activateEmailDirections.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? activateEmailDirections.getEmail() != null : !getEmail().equals(activateEmailDirections.getEmail())) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_activate_email;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always sets the key, so the bundle always carries email.
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }
        return bundle;
    }

    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Override
    public final int hashCode() {
        // With email "a" (hash 97) this is (97 + 31) * 31 plus the action id, that is 3968 plus
        // the id.
        return ((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31 + R.id.action_activate_email;
    }

    @Override
    public final String toString() {
        return "ActionActivateEmail(actionId=2131361853){email=" + getEmail() + "}";
    }
}
