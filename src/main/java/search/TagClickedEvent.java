/*
 * Immutable value that pairs a clicked Tag with the View that was tapped, so both travel as one
 * event. Equality, hash and text form are all built from just these two fields.
 */
package search;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.Tag;

public final class TagClickedEvent {
    public final Tag tag;
    public final View view;

    public TagClickedEvent(Tag tagO, View viewO) {
        // Intrinsics.checkNotNullParameter is applied to each argument before the fields are set.
        Intrinsics.checkNotNullParameter(tagO, "tag");
        Intrinsics.checkNotNullParameter(viewO, "view");
        this.tag = tagO;
        this.view = viewO;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagClickedEvent)) {
            return false;
        }
        TagClickedEvent tagClickedEvent = (TagClickedEvent) obj;
        if (!Intrinsics.areEqual(this.tag, tagClickedEvent.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.view, tagClickedEvent.view)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Tag hash times 31 plus view hash, matching the two fields that equals checks. For
        // example, a tag hash of 3 and a view hash of 7 give 3*31+7 = 100.
        return this.view.hashCode() + (this.tag.hashCode() * 31);
    }

    public final String toString() {
        return "TagClickedEvent(tag=" + this.tag + ", view=" + this.view + ")";
    }
}
