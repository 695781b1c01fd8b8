/*
 * Wraps a TwitterAuthParams as another sign-up authenticator variant. Equality, hashing and the
 * text form are all delegated to the wrapped object, so two wrappers of equal params are
 * interchangeable.
 */
package app.signup;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthParams;

import snsauth.SnsSignUpAuthenticator;

public final class TwitterAuthParams2 extends SnsSignUpAuthenticator {

    public final TwitterAuthParams params;

    public TwitterAuthParams2(TwitterAuthParams twitterAuthParams) {
        this.params = twitterAuthParams;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwitterAuthParams2)) {
            return false;
        }
        TwitterAuthParams2 twitterAuthParams2 = (TwitterAuthParams2) obj;
        // Equality rests entirely on the wrapped params' equals; areEqual also treats two null
        // params as equal.
        if (!Intrinsics.areEqual(this.params, twitterAuthParams2.params)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The wrapped object's own toString supplies the text inside the parentheses.
        return "Twitter(params=" + this.params + ")";
    }
}
