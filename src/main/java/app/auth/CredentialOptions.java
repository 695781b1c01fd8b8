/*
 * Immutable options value that copies an enabled flag and an account name from a builder object
 * once, at construction.
 */
package app.auth;

import api.ApiOptions;

import com.google.android.gms.internal.measurement.x2_2;
import com.google.android.play.core.splitinstall.s_2;

import java.util.Arrays;

public final class CredentialOptions implements ApiOptions {

    public final String accountName;

    public final boolean enabled;

    public static final CredentialOptions DEFAULT = new CredentialOptions(new x2_2(15));


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CredentialOptions)) {
            return false;
        }
        CredentialOptions other = (CredentialOptions) obj;
        return s_2.q(null, null) && this.enabled == other.enabled && s_2.q(this.accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed null first, then the flag, then the name, so the same two fields that
        // equals compares decide the hash.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }

    public CredentialOptions(x2_2 builder) {
        // The builder's b_2 must hold a Boolean: unboxing a null throws NullPointerException, and
        // any other type fails the cast.
        this.enabled = (boolean) ((Boolean) builder.b_2);
        this.accountName = (String) builder.c_2;
    }
}
