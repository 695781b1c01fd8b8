/*
 * Describes one navigation action that carries a phone number for resending an SMS. The
 * constructor stores the number in a map, and the navigation library reads the action id and a
 * Bundle built from that map. Two actions are equal, and hash alike, when their stored numbers
 * match.
 */
package auth;

import android.os.Bundle;


import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class ResendSmsAction implements NavDirections {
    /**
     * Keys are the bundle argument names; after construction the map always holds phone_number.
     */
    public final HashMap args = new HashMap<>();

    public ResendSmsAction(String phoneNumber) {
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }

        this.args.put("phone_number", phoneNumber);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.action_resend_sms;
    }

    /**
     * Gets the value of phoneNumber that was set in the R.id.action_resend_sms action's arguments.
     * @return The value of phoneNumber that was set in the R.id.action_resend_sms action's arguments.
     */
    @SuppressWarnings("unchecked")
    public String getPhoneNumber() {
        return (String) this.args.get("phone_number");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so a caller may change it freely.
        Bundle __outBundle = new Bundle();
        if (this.args.containsKey("phone_number")) {
            String phoneNumber = (String) this.args.get("phone_number");
            __outBundle.putString("phone_number", phoneNumber);
        }
        return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResendSmsAction that = (ResendSmsAction) object;
        if (this.args.containsKey("phone_number") != that.args.containsKey("phone_number")) {
            return false;
        }
        // Values are compared with null treated as equal only to null.
        if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a phone hash h gives (h + 31) * 31 plus the action id; with h = 0 that is 961
        // plus the id.
        return ((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31 + R.id.action_resend_sms;
    }

    @Override
    public String toString() {
        return "ActionResendSms(actionId=2131361891){"
                + "phoneNumber=" + getPhoneNumber()
                + "}";
    }
}
