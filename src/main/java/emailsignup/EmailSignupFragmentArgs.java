/*
 * Holds navigation arguments as four strings, kept under the keys artistIds, token, pin_code and
 * email in one map. fromBundle fills it from a Bundle, reading the keys in that fixed order. It
 * throws IllegalArgumentException at the first key that is absent or holds null, so any instance
 * it returns has all four non-null values. The getters read straight from the map, and equals,
 * hashCode and toString are built on those getters.
 */
package emailsignup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EmailSignupFragmentArgs implements NavArgs {
    /**
     * Keyed by the Bundle key names, so the pin code sits under pin_code; the map is raw, so each
     * getter casts to String.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static EmailSignupFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmailSignupFragmentArgs emailSignupFragmentArgs = new EmailSignupFragmentArgs();
        // Sets this class's loader on the bundle before it is read; Bundle uses that loader when
        // unparcelling its contents.
        bundle.setClassLoader(EmailSignupFragmentArgs.class.getClassLoader());
        // The nesting order decides which error is reported: with both token and email missing,
        // the token message is thrown, because email is never reached.
        if (bundle.containsKey("artistIds")) {
            // A key that is present with a null value is rejected apart from an absent key, and
            // gets a different message.
            String artistIds = bundle.getString("artistIds");
            if (artistIds != null) {
                emailSignupFragmentArgs.arguments.put("artistIds", artistIds);
                if (bundle.containsKey("token")) {
                    String token = bundle.getString("token");
                    if (token != null) {
                        emailSignupFragmentArgs.arguments.put("token", token);
                        if (bundle.containsKey("pin_code")) {
                            String pinCode = bundle.getString("pin_code");
                            if (pinCode != null) {
                                emailSignupFragmentArgs.arguments.put("pin_code", pinCode);
                                if (bundle.containsKey("email")) {
                                    String email = bundle.getString("email");
                                    if (email != null) {
                                        emailSignupFragmentArgs.arguments.put("email", email);
                                        // Reached only when all four keys hold non-null strings.
                                        return emailSignupFragmentArgs;
                                    }
                                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"pin_code\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"pin_code\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"artistIds\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"artistIds\" is missing and does not have an android:defaultValue");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match, so null or any other class gives false.
        if (obj == null || EmailSignupFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EmailSignupFragmentArgs emailSignupFragmentArgs = (EmailSignupFragmentArgs) obj;
        // Each key is checked for presence first and then for value, so a key mapped to null
        // differs from an absent key even though the getter returns null for both.
        if (this.arguments.containsKey("artistIds") != emailSignupFragmentArgs.arguments.containsKey("artistIds")) {
            return false;
        }
        if (getArtistIds() != null ? !getArtistIds().equals(emailSignupFragmentArgs.getArtistIds()) : emailSignupFragmentArgs.getArtistIds() != null) {
            return false;
        }
        if (this.arguments.containsKey("token") != emailSignupFragmentArgs.arguments.containsKey("token")) {
            return false;
        }
        if (getToken() != null ? !getToken().equals(emailSignupFragmentArgs.getToken()) : emailSignupFragmentArgs.getToken() != null) {
            return false;
        }
        if (this.arguments.containsKey("pin_code") != emailSignupFragmentArgs.arguments.containsKey("pin_code")) {
            return false;
        }
        if (getPinCode() != null ? !getPinCode().equals(emailSignupFragmentArgs.getPinCode()) : emailSignupFragmentArgs.getPinCode() != null) {
            return false;
        }
        if (this.arguments.containsKey("email") != emailSignupFragmentArgs.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(emailSignupFragmentArgs.getEmail()) : emailSignupFragmentArgs.getEmail() != null) {
            return false;
        }
        return true;
    }

    public final String getArtistIds() {
        return (String) this.arguments.get("artistIds");
    }

    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    public final String getPinCode() {
        return (String) this.arguments.get("pin_code");
    }

    public final String getToken() {
        return (String) this.arguments.get("token");
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int tokenHash;
        int pinCodeHash;
        int emailHash = 0;
        // Each step multiplies by 31 and adds the next value's hash, with 0 for null; with all
        // four absent the result is (((31*31)*31)*31) = 923521.
        int hashCode = (31 + (getArtistIds() != null ? getArtistIds().hashCode() : 0)) * 31;
        if (getToken() != null) {
            tokenHash = getToken().hashCode();
        } else {
            tokenHash = 0;
        }
        int withToken = (hashCode + tokenHash) * 31;
        if (getPinCode() != null) {
            pinCodeHash = getPinCode().hashCode();
        } else {
            pinCodeHash = 0;
        }
        int withPinCode = (withToken + pinCodeHash) * 31;
        if (getEmail() != null) {
            emailHash = getEmail().hashCode();
        }
        return withPinCode + emailHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The pin_code value is printed under the label pinCode.
        return "EmailSignupFragmentArgs{artistIds=" + getArtistIds() + ", token=" + getToken() + ", pinCode=" + getPinCode() + ", email=" + getEmail() + "}";
    }
}
