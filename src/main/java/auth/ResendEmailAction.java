/*
 * Describes one navigation action that carries an email address to resend. The constructor stores
 * the address in a map, and the navigation library reads the action id and a Bundle built from
 * that map. Two actions are equal, and hash alike, when their stored addresses match.
 */
package auth;

import android.os.Bundle;


import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class ResendEmailAction implements NavDirections {
    /**
     * Keys are the bundle argument names; after construction the map always holds email_to_resend.
     */
    public final HashMap args = new HashMap<>();

    public ResendEmailAction(String emailToResend) {
        if (emailToResend == null) {
            throw new IllegalArgumentException("Argument \"email_to_resend\" is marked as non-null but was passed a null value.");
        }

        this.args.put("email_to_resend", emailToResend);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.action_resend_email;
    }

    /**
     * Gets the value of emailToResend that was set in the R.id.action_resend_email action's arguments.
     * @return The value of emailToResend that was set in the R.id.action_resend_email action's arguments.
     */
    @SuppressWarnings("unchecked")
    public String getEmailToResend() {
        return (String) this.args.get("email_to_resend");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so a caller may change it without touching this
        // action.
        Bundle __outBundle = new Bundle();
        if (this.args.containsKey("email_to_resend")) {
            String emailToResend = (String) this.args.get("email_to_resend");
            __outBundle.putString("email_to_resend", emailToResend);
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
        ResendEmailAction that = (ResendEmailAction) object;
        if (this.args.containsKey("email_to_resend") != that.args.containsKey("email_to_resend")) {
            return false;
        }
        // Values are compared with null treated as equal only to null.
        if (getEmailToResend() != null ? !getEmailToResend().equals(that.getEmailToResend()) : that.getEmailToResend() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: an email hash h gives (h + 31) * 31 plus the action id; with h = 0 that is 961
        // plus the id.
        return ((getEmailToResend() != null ? getEmailToResend().hashCode() : 0) + 31) * 31 + R.id.action_resend_email;
    }

    @Override
    public String toString() {
        return "ActionResendEmail(actionId=2131361890){"
                + "emailToResend=" + getEmailToResend()
                + "}";
    }
}
