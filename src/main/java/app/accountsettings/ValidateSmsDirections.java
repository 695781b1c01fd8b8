/*
 * Directions for action_validate_sms with the same fields and behaviour as
 * ValidateSmsArgsDirections: an optional phone number and a required token, handed to navigation
 * as a Bundle.
 */
package app.accountsettings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class ValidateSmsDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ValidateSmsDirections(String phoneNumber, String token) {
        // The phone number has no null check; a null value is still put in the map, so equals and
        // getArguments treat the key as present.
        this.arguments.put("phone_number", phoneNumber);
        // Only the token is required; null throws IllegalArgumentException.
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
        // Exact class match, so a ValidateSmsArgsDirections holding the same values is not equal
        // to this one.
        if (obj == null || ValidateSmsDirections.class != obj.getClass()) {
            return false;
        }
        ValidateSmsDirections validateSmsDirections = (ValidateSmsDirections) obj;
        if (this.arguments.containsKey("phone_number") != validateSmsDirections.arguments.containsKey("phone_number")) {
            return false;
        }
        if (getPhoneNumber() == null ? validateSmsDirections.getPhoneNumber() != null : !getPhoneNumber().equals(validateSmsDirections.getPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("token") != validateSmsDirections.arguments.containsKey("token")) {
            return false;
        }
        if (getToken() == null ? validateSmsDirections.getToken() != null : !getToken().equals(validateSmsDirections.getToken())) {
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
            // The token key is always present after construction, so the bundle always carries
            // both keys.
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
        // For phone "1" (hash 49) and token "t" (hash 116): ((49 + 31) * 31 + 116) * 31 = 80476,
        // plus the action id.
        return (((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31
                + (getToken() != null ? getToken().hashCode() : 0)) * 31 + R.id.action_validate_sms;
    }

    @Override
    public final String toString() {
        return "ActionValidateSms(actionId=2131361897){phoneNumber=" + getPhoneNumber() + ", token=" + getToken() + "}";
    }
}
