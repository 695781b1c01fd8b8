/*
 * Directions for action_validate_sms carrying a phone number, which may be null, and a required
 * token. Both are stored in a map and copied into a new Bundle for navigation.
 */
package app.accountsettings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class ValidateSmsArgsDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ValidateSmsArgsDirections(String phoneNumber, String token) {
        // The phone number is stored even when null, so its key is always present and getArguments
        // always writes it, possibly as a null string.
        this.arguments.put("phone_number", phoneNumber);
        // Only the token is checked; a null token throws IllegalArgumentException and no object is
        // built.
        if (token != null) {
            this.arguments.put("token", token);
            return;
        }
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ValidateSmsArgsDirections.class != obj.getClass()) {
            return false;
        }
        ValidateSmsArgsDirections validateSmsArgsDirections = (ValidateSmsArgsDirections) obj;
        // Fields are compared in order, key presence then value, phone number before token; a null
        // phone number equals only another null.
        if (this.arguments.containsKey("phone_number") != validateSmsArgsDirections.arguments.containsKey("phone_number")) {
            return false;
        }
        if (getPhoneNumber() == null ? validateSmsArgsDirections.getPhoneNumber() != null : !getPhoneNumber().equals(validateSmsArgsDirections.getPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("token") != validateSmsArgsDirections.arguments.containsKey("token")) {
            return false;
        }
        if (getToken() == null ? validateSmsArgsDirections.getToken() != null : !getToken().equals(validateSmsArgsDirections.getToken())) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_validate_sms;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("phone_number")) {
            bundle.putString("phone_number", (String) this.arguments.get("phone_number"));
        }
        if (this.arguments.containsKey("token")) {
            bundle.putString("token", (String) this.arguments.get("token"));
        }
        return bundle;
    }

    public final String getPhoneNumber() {
        return (String) this.arguments.get("phone_number");
    }

    public final String getToken() {
        return (String) this.arguments.get("token");
    }

    @Override
    public final int hashCode() {
        // For a null phone number and token "t" (hash 116): ((0 + 31) * 31 + 116) * 31 = 33387,
        // plus the action id. Large hashes overflow and wrap, as int arithmetic does.
        return (((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31
                + (getToken() != null ? getToken().hashCode() : 0)) * 31 + R.id.action_validate_sms;
    }

    @Override
    public final String toString() {
        return "ActionValidateSms(actionId=2131361897){phoneNumber=" + getPhoneNumber() + ", token=" + getToken() + "}";
    }
}
