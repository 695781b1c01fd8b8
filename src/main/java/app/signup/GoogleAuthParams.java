/*
 * Carries an ID token for one of the sign-up authenticator variants as a value type. Two instances
 * are equal when their tokens are equal, and both the hash and the text form come from the token
 * alone.
 */
package app.signup;

import kotlin.jvm.internal.Intrinsics;

import snsauth.SnsSignUpAuthenticator;

public final class GoogleAuthParams extends SnsSignUpAuthenticator {

    public final String idToken;

    public GoogleAuthParams(String idToken) {
        this.idToken = idToken;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleAuthParams)) {
            return false;
        }
        GoogleAuthParams googleAuthParams = (GoogleAuthParams) obj;
        // Intrinsics.areEqual compares with equals and also treats two null tokens as equal.
        if (!Intrinsics.areEqual(this.idToken, googleAuthParams.idToken)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.idToken.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("Google(idToken=").append(this.idToken).append(")").toString();
    }
}
