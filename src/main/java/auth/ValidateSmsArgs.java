/*
 * Reads two required navigation arguments, a phone number and a token, out of a Bundle into a map
 * that the getters then read. fromBundle checks phone_number before token and throws
 * IllegalArgumentException on the first one missing or null, so an instance it returns always
 * holds both. Equality and hashing go by both values.
 */
package auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ValidateSmsArgs implements NavArgs {
    /**
     * Filled only by fromBundle; an instance from the implicit constructor has an empty map, and
     * both getters return null.
     */
    public final HashMap args = new HashMap<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ValidateSmsArgs fromBundle(@NonNull Bundle bundle) {
        ValidateSmsArgs __result = new ValidateSmsArgs();
        // Sets the loader the bundle uses to unparcel its contents before any key is read.
        bundle.setClassLoader(ValidateSmsArgs.class.getClassLoader());
        if (bundle.containsKey("phone_number")) {
            String phoneNumber;
            // A present key with a null value is refused just like a missing key, though with a
            // different message.
            phoneNumber = bundle.getString("phone_number");
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
            }
            __result.args.put("phone_number", phoneNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("token")) {
            String token;
            token = bundle.getString("token");
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            __result.args.put("token", token);
        } else {
            throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Gets the value of phoneNumber that was set in the arguments.
     * @return The value of phoneNumber that was set in the arguments.
     */
    @SuppressWarnings("unchecked")
    public String getPhoneNumber() {
        return (String) this.args.get("phone_number");
    }

    /**
     * Gets the value of token that was set in the arguments.
     * @return The value of token that was set in the arguments.
     */
    @SuppressWarnings("unchecked")
    public String getToken() {
        return (String) this.args.get("token");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ValidateSmsArgs that = (ValidateSmsArgs) object;
        // Presence of each key is compared before its value, so a stored null differs from an
        // absent key.
        if (this.args.containsKey("phone_number") != that.args.containsKey("phone_number")) {
            return false;
        }
        if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
            return false;
        }
        if (this.args.containsKey("token") != that.args.containsKey("token")) {
            return false;
        }
        if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, each field folds in as 31 * result + hash; with both values null the
        // result is 31 * 31 = 961.
        result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ValidateSmsFragmentArgs{"
                + "phoneNumber=" + getPhoneNumber()
                + ", token=" + getToken()
                + "}";
    }
}
