/*
 * Immutable pair of a PIN code and an email, with value equality over both fields. The constructor
 * rejects null for either, which lets hashCode call hashCode on both directly; for example a
 * pinCode hash of 1 and an email hash of 2 give 1 * 31 + 2 = 33.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateResult {
    public final String pinCode;
    public final String email;

    public ValidateResult(String pinCode, String email) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(email, "email");
        this.pinCode = pinCode;
        this.email = email;
    }

    public String toString() {
        return new StringBuilder("ValidateResult(pinCode=").append(this.pinCode).append(", email=")
                .append(this.email).append(")").toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ValidateResult)) {
            return false;
        } else {
            ValidateResult that = (ValidateResult)other;
            // pinCode is compared first; email is checked only when the codes match.
            if (!Intrinsics.areEqual(this.pinCode, that.pinCode)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.email, that.email);
            }
        }
    }

    public int hashCode() {
        return this.pinCode.hashCode() * 31 + this.email.hashCode();
    }
}
