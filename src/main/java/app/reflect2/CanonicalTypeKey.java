/*
 * Wraps a reflective Type as a lookup key. The type is normalized once through u_2.b, the raw
 * class and the hash come from that normalized form, and equality compares normalized types with
 * u_2.e.
 */
package app.reflect2;

import android.support.v4.media.u_2;

import java.lang.reflect.Type;

public final class CanonicalTypeKey {
    public final Type canonicalType;
    public final Class rawClass;
    public final int cachedHash;

    public CanonicalTypeKey(Type type) {
        // Null types are rejected before any normalization.
        if (type == null) throw new NullPointerException();
        this.canonicalType = u_2.b(type);
        this.rawClass = u_2.h(this.canonicalType);
        this.cachedHash = this.canonicalType.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CanonicalTypeKey) {
            Type other = ((CanonicalTypeKey) o).canonicalType;
            return u_2.e(this.canonicalType, other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.cachedHash;
    }

    @Override
    public String toString() {
        return u_2.l(this.canonicalType);
    }
}
