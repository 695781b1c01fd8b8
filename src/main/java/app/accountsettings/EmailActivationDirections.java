/*
 * Navigation directions for action_activate_email with one required email argument. It is built
 * the same way as ActivateEmailDirections but is a separate class.
 */
package app.accountsettings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class EmailActivationDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Null is rejected with IllegalArgumentException, so the map always holds email.
     */
    public EmailActivationDirections(String email) {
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
        // Because getClass must match, an ActivateEmailDirections with the same email never equals
        // this one, even though both report the same action id, arguments and hash.
        if (obj == null || EmailActivationDirections.class != obj.getClass()) {
            return false;
        }
        EmailActivationDirections emailActivationDirections = (EmailActivationDirections) obj;
        if (this.arguments.containsKey("email") != emailActivationDirections.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? emailActivationDirections.getEmail() != null : !getEmail().equals(emailActivationDirections.getEmail())) {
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
        // For email "ab" (hash 3105) this is (3105 + 31) * 31 plus the action id, that is 97216
        // plus the id.
        return ((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31 + R.id.action_activate_email;
    }

    @Override
    public final String toString() {
        return "ActionActivateEmail(actionId=2131361853){email=" + getEmail() + "}";
    }
}
