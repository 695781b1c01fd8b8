/*
 * Sign-up authenticator wrapping TwitterAuthParams. Its equality, hash code and text form all come
 * from that params object.
 */
package app.auth3;

import snsauth.SnsSignUpAuthenticator;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthParams;

public final class TwitterAuth extends SnsSignUpAuthenticator {
    public final TwitterAuthParams params;

    public TwitterAuth(TwitterAuthParams params) {
        this.params = params;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TwitterAuth)) {
            return false;
        }
        TwitterAuth otherParams = (TwitterAuth) object;

        // Result depends on TwitterAuthParams.equals; Intrinsics.areEqual treats two null params
        // as equal.
        if (!Intrinsics.areEqual(this.params, otherParams.params)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return this.params.hashCode();
    }

    public final String toString() {
        // Concatenation calls the params' toString, or prints null when params is null.
        return "Twitter(params=" + this.params + ")";
    }
}
