/*
 * Holds the three string navigation arguments artistIds, token and pin_code in a map keyed by
 * those names. fromBundle reads them in that order and throws IllegalArgumentException at the
 * first one that is absent or null, so an instance it returns holds all three. equals and hashCode
 * compare whether each key is present and its string value.
 */
package app.dispatch2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class RegisterAccountArgs implements NavArgs {
    /**
     * Keys are the bundle argument names and values are the strings read for them; a getter
     * returns null for a key that is not present.
     */
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static RegisterAccountArgs fromBundle(@NonNull Bundle bundle) {
        // The messages are built up front, and only the one for the failing argument is thrown.
        String string = "Argument \"pin_code\" is marked as non-null but was passed a null value.";
        String string2 = "Required argument \"pin_code\" is missing and does not have an android:defaultValue";
        String string3 = "Argument \"artistIds\" is marked as non-null but was passed a null value.";
        String string4 = "Argument \"token\" is marked as non-null but was passed a null value.";
        String string5 = "Required argument \"token\" is missing and does not have an android:defaultValue";
        RegisterAccountArgs registerAccountFragmentArgs = new RegisterAccountArgs();
        // Reads the bundle with this class's loader.
        bundle.setClassLoader(RegisterAccountArgs.class.getClassLoader());
        // The nested checks fix the order artistIds, token, pin_code. A bundle that lacks both
        // token and pin_code reports only the token error.
        if (bundle.containsKey("artistIds")) {
            String string6 = bundle.getString("artistIds");
            // A key that is present but null is rejected with its own message, separate from the
            // one for a missing key. Bundle.getString also returns null when the stored value is
            // not a String, so that case gets the same message.
            if (string6 == null) {
                throw new IllegalArgumentException(string3);
            }
            registerAccountFragmentArgs.arguments.put("artistIds", string6);
            if (bundle.containsKey("token")) {
                String string7 = bundle.getString("token");
                if (string7 == null) {
                    throw new IllegalArgumentException(string4);
                }
                registerAccountFragmentArgs.arguments.put("token", string7);
                if (bundle.containsKey("pin_code")) {
                    String string8 = bundle.getString("pin_code");
                    if (string8 == null) {
                        throw new IllegalArgumentException(string);
                    }
                    registerAccountFragmentArgs.arguments.put("pin_code", string8);
                    return registerAccountFragmentArgs;
                }
                throw new IllegalArgumentException(string2);
            }
            throw new IllegalArgumentException(string5);
        }
        throw new IllegalArgumentException("Required argument \"artistIds\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so a subclass instance never compares equal.
        if (obj != null && RegisterAccountArgs.class == obj.getClass()) {
            RegisterAccountArgs registerAccountFragmentArgs = (RegisterAccountArgs) obj;
            // Each key's presence is compared before its value, so a map without the key and a map
            // holding null under that key are not equal.
            if (this.arguments.containsKey("artistIds") != registerAccountFragmentArgs.arguments.containsKey("artistIds")) {
                return false;
            }
            if (getArtistIds() != null ? !getArtistIds().equals(registerAccountFragmentArgs.getArtistIds()) : registerAccountFragmentArgs.getArtistIds() != null) {
                return false;
            }
            if (this.arguments.containsKey("token") != registerAccountFragmentArgs.arguments.containsKey("token")) {
                return false;
            }
            if (getToken() != null ? !getToken().equals(registerAccountFragmentArgs.getToken()) : registerAccountFragmentArgs.getToken() != null) {
                return false;
            }
            if (this.arguments.containsKey("pin_code") != registerAccountFragmentArgs.arguments.containsKey("pin_code")) {
                return false;
            }
            if (getPinCode() != null ? !getPinCode().equals(registerAccountFragmentArgs.getPinCode()) : registerAccountFragmentArgs.getPinCode() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final String getArtistIds() {
        return (String) this.arguments.get("artistIds");
    }

    public final String getPinCode() {
        return (String) this.arguments.get("pin_code");
    }

    public final String getToken() {
        return (String) this.arguments.get("token");
    }

    @Override
    public final int hashCode() {
        // Starts from 31 plus the artistIds hash, then multiplies by 31 before adding the token
        // hash and again before the pin_code hash; a null string adds 0. With all three null the
        // result is 31*31*31 = 29791.
        return (((((getArtistIds() != null ? getArtistIds().hashCode() : 0) + 31) * 31) + (getToken() != null ? getToken().hashCode() : 0)) * 31) + (getPinCode() != null ? getPinCode().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads RegisterAccountFragmentArgs, and pin_code is printed as pinCode.
        return "RegisterAccountFragmentArgs{artistIds=" + getArtistIds() + ", token=" + getToken() + ", pinCode=" + getPinCode() + "}";
    }
}
