/*
 * Navigation directions for the action_validate_sms destination. The phone number, which may be
 * null, and the required token are stored in a map under the same keys the Bundle uses. The
 * accessors, getArguments, equals, hashCode and toString therefore all read the same entries.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class ValidateSmsArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ValidateSmsArgs(String phoneNumber, String token) {
        // Stored even when null, so the key is always present and getArguments writes a null
        // string for it.
        this.arguments.put("phone_number", phoneNumber);
        if (token == null) {
            // The constructor throws here after phone_number is already stored, so no constructed
            // instance holds a null token.
            throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("token", token);
        }
    }

    public final String phoneNumber() {
        return (String) this.arguments.get("phone_number");
    }

    public final String token() {
        return (String) this.arguments.get("token");
    }

    @Override
    public final int getActionId() {
        return R.id.action_validate_sms;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("phone_number")) {
            String phoneNumber = (String) this.arguments.get("phone_number");
            bundle.putString("phone_number", phoneNumber);
        }

        if (this.arguments.containsKey("token")) {
            String token = (String) this.arguments.get("token");
            bundle.putString("token", token);
        }

        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null) {
            if (ValidateSmsArgs.class != object.getClass()) {
                return false;
            } else {
                ValidateSmsArgs other = (ValidateSmsArgs) object;
                // Both keys are present after construction, so these presence checks differ only
                // if the public map is changed from outside.
                if (this.arguments.containsKey("phone_number") != other.arguments.containsKey("phone_number")) {
                    return false;
                } else if (this.phoneNumber() != null ?
                        !this.phoneNumber().equals(other.phoneNumber()) : other.phoneNumber() != null) {
                    return false;
                } else if (this.arguments.containsKey("token") != other.arguments.containsKey("token")) {
                    return false;
                } else {
                    return !(this.token() != null ?
                            !this.token().equals(other.token()) : other.token() != null);
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // With both values null, this gives (31 * 31 + 0) * 31 + actionId = 29791 + actionId.
        // equals leaves out the action id because it is the same for every instance.
        int result = 31 + (this.phoneNumber() != null ? this.phoneNumber().hashCode() : 0);
        int tokenHash = this.token() != null ? this.token().hashCode() : 0;
        return (result * 31 + tokenHash) * 31 + this.getActionId();
    }

    @Override
    public String toString() {
        return "ActionValidateSms(actionId=" + this.getActionId() + "){phoneNumber=" + this.phoneNumber() + ", token=" + this.token() + "}";
    }
}
