/*
 * Pairs a next-page url with the segment it belongs to, as a value type whose equality covers both
 * fields.
 */
package app.live;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LiveSegment;

public final class NextPage {
    public final LiveSegment segment;
    public final String url;

    public NextPage(String url, LiveSegment segment) {
        this.url = url;
        this.segment = segment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextPage)) {
            return false;
        }
        NextPage other = (NextPage) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        // The segment is matched by reference, not by equals, while the url is compared
        // null-safely.
        return this.segment == other.segment;
    }

    @Override
    public final int hashCode() {
        // url and segment must be non-null here, because hashCode dereferences both even though
        // the constructor does not check them.
        int result = this.url.hashCode();
        result = result * 31;
        return result + this.segment.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NextPage(url=");
        sb.append(this.url);
        sb.append(", segment=");
        sb.append(this.segment);
        sb.append(')');
        return sb.toString();
    }
}
