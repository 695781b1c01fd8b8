/*
 * Value pairing a page URL with the GroupListKind it belongs to; equality, hashing and printing
 * are all based on both fields.
 */
package app.groups;

import kotlin.jvm.internal.Intrinsics;

public final class NextPage {

    public final GroupListKind type;

    public final String url;
    /**
     * Both url and type must be non-null or the constructor throws.
     */
    public NextPage(String string, GroupListKind groupListKind) {
        super();
        Intrinsics.checkNotNullParameter(string, "url");
        Intrinsics.checkNotNullParameter(groupListKind, "type");
        this.url = string;
        this.type = groupListKind;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NextPage)) {
            return false;
        }
        NextPage other = (NextPage) object;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        // Weights url's hash by 31 and adds type's hash. Equal pages have the same url and the
        // same enum constant, so they always get the same hash.
        return this.type.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NextPage(url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
