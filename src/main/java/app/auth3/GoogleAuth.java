/*
 * Sign-up authenticator carrying a Google ID token, with value semantics: instances with matching
 * tokens are equal, hash alike and print alike.
 */
package app.auth3;

import snsauth.SnsSignUpAuthenticator;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleAuth extends SnsSignUpAuthenticator {
    public final String idToken;

    public GoogleAuth(String idToken) {
        this.idToken = idToken;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof GoogleAuth)) {
            return false;
        }

        GoogleAuth other = (GoogleAuth) object;
        // Intrinsics.areEqual is null-safe, so two null tokens count as equal.
        if (!Intrinsics.areEqual(this.idToken, other.idToken)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return this.idToken.hashCode();
    }

    public final String toString() {
        // Produces text such as Google(idToken=abc).
        return new StringBuilder("Google(idToken=").append(this.idToken).append(")").toString();
    }
}
