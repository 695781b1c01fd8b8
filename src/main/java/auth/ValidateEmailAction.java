package auth;

import android.os.Bundle;


import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

/**
 * Directions for R.id.action_validate_email_to_artistRegisterFragment that carry token, pin_code
 * and email. All three are non-null when constructed.
 */
public final class ValidateEmailAction implements NavDirections {
    public final HashMap args = new HashMap<>();

    /**
     * Checks run in argument order, so a null token is reported even when later arguments are also
     * null.
     */
    public ValidateEmailAction(String token, String pinCode, String email) {
        if (token == null) {
            throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
        }
        this.args.put("token", token);
        if (pinCode == null) {
            throw new IllegalArgumentException("Argument \"pin_code\" is marked as non-null but was passed a null value.");
        }
        this.args.put("pin_code", pinCode);
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.args.put("email", email);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.action_validate_email_to_artistRegisterFragment;
    }

    /**
     * Gets the value of token that was set in the R.id.action_validate_email_to_artistRegisterFragment action's arguments.
     * @return The value of token that was set in the R.id.action_validate_email_to_artistRegisterFragment action's arguments.
     */
    @SuppressWarnings("unchecked")
    public String getToken() {
        return (String) this.args.get("token");
    }

    /**
     * Gets the value of pinCode that was set in the R.id.action_validate_email_to_artistRegisterFragment action's arguments.
     * @return The value of pinCode that was set in the R.id.action_validate_email_to_artistRegisterFragment action's arguments.
     */
    @SuppressWarnings("unchecked")
    public String getPinCode() {
        return (String) this.args.get("pin_code");
    }

    /**
     * Gets the value of email that was set in the R.id.action_validate_email_to_artistRegisterFragment action's arguments.
     * @return The value of email that was set in the R.id.action_validate_email_to_artistRegisterFragment action's arguments.
     */
    @SuppressWarnings("unchecked")
    public String getEmail() {
        return (String) this.args.get("email");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        // Each key is copied only if present. Entries removed from the public args map are dropped
        // from the bundle rather than stored as null.
        Bundle __outBundle = new Bundle();
        if (this.args.containsKey("token")) {
            String token = (String) this.args.get("token");
            __outBundle.putString("token", token);
        }
        if (this.args.containsKey("pin_code")) {
            String pinCode = (String) this.args.get("pin_code");
            __outBundle.putString("pin_code", pinCode);
        }
        if (this.args.containsKey("email")) {
            String email = (String) this.args.get("email");
            __outBundle.putString("email", email);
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
        ValidateEmailAction that = (ValidateEmailAction) object;
        // For every field, key presence is compared before the value. A missing key never equals a
        // key that holds null.
        if (this.args.containsKey("token") != that.args.containsKey("token")) {
            return false;
        }
        if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
            return false;
        }
        if (this.args.containsKey("pin_code") != that.args.containsKey("pin_code")) {
            return false;
        }
        if (getPinCode() != null ? !getPinCode().equals(that.getPinCode()) : that.getPinCode() != null) {
            return false;
        }
        if (this.args.containsKey("email") != that.args.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The inner part is ((token hash + 31) * 31 + pinCode hash) * 31. With both hashes 0 this
        // gives 961 * 31 = 29791, to which the email hash is added before the last * 31 and the action id.
        return ((((getToken() != null ? getToken().hashCode() : 0) + 31) * 31
                + (getPinCode() != null ? getPinCode().hashCode() : 0)) * 31
                + (getEmail() != null ? getEmail().hashCode() : 0)) * 31
                + R.id.action_validate_email_to_artistRegisterFragment;
    }

    @Override
    public String toString() {
        return "ActionValidateEmailToArtistRegisterFragment(actionId=2131361896){"
                + "token=" + getToken()
                + ", pinCode=" + getPinCode()
                + ", email=" + getEmail()
                + "}";
    }
}
