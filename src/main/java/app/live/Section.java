/*
 * Value for one section of the live screen: a segment, the live items shown under it and a title,
 * with equals and hashCode over all three.
 */
package app.live;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LiveSegment;
import live.ui.LiveUiModel;

public final class Section {
    public final LiveSegment segment;
    public final List<LiveUiModel> lives;
    public final String title;

    /**
     * segment and title are null-checked but lives is not, yet hashCode calls lives.hashCode, so
     * hashing a section with null lives throws.
     */
    public Section(LiveSegment segment, List<LiveUiModel> lives, String title) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        Intrinsics.checkNotNullParameter(title, "title");
        this.segment = segment;
        this.lives = lives;
        this.title = title;
    }

    @Override
    public final int hashCode() {
        int result = this.segment.hashCode();
        result = result * 31;
        // The hash follows the multiply-by-31 chain in the order segment, lives, title.
        result = (this.lives.hashCode() + result) * 31;
        return this.title.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Section(segment=");
        sb.append(this.segment);
        sb.append(", lives=");
        sb.append(this.lives);
        sb.append(", title=");
        return sb.append(this.title).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Section)) {
            return false;
        }
        Section other = (Section) obj;
        // segment is compared by reference, while lives and title use areEqual, which treats two
        // nulls as equal.
        if (this.segment != other.segment) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lives, other.lives)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, other.title);
    }
}
