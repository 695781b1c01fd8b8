/*
 * Navigation action for R.id.action_validate_email that carries one required string argument,
 * token. The constructor rejects a null token. getArguments copies the token into a new Bundle on
 * each call. equals and hashCode are based on the token, so two directions with the same token are
 * equal.
 */
package emailsignup;

import android.os.Bundle;


import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class ValidateEmailDirections implements NavDirections {
    public final HashMap arguments;

    public ValidateEmailDirections(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null token is rejected with IllegalArgumentException, so a newly built instance always
        // holds a non-null token.
        if (str != null) {
            hashMap.put("token", str);
        } else {
            throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ValidateEmailDirections.class != obj.getClass()) {
            return false;
        }
        ValidateEmailDirections validateEmailDirections = (ValidateEmailDirections) obj;
        if (this.arguments.containsKey("token") != validateEmailDirections.arguments.containsKey("token")) {
            return false;
        }
        if (getToken() != null ? !getToken().equals(validateEmailDirections.getToken()) : validateEmailDirections.getToken() != null) {
            return false;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_validate_email;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The presence check leaves the Bundle empty if the token entry has been removed from the
        // public map.
        if (this.arguments.containsKey("token")) {
            bundle.putString("token", (String) this.arguments.get("token"));
        }
        return bundle;
    }

    public final String getToken() {
        return (String) this.arguments.get("token");
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is (tokenHash + 31)*31 plus the action id, and a null token counts as 0.
        return ((getToken() != null ? getToken().hashCode() : 0) + 31) * 31 + R.id.action_validate_email;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionValidateEmail(actionId=2131361895){token=" + getToken() + "}";
    }
}
