package search;

import android.view.View;

import app.settings.v_2;
import jp.co.oblato.fenleno.data.entity.response.Tag;

/**
 * Pairs a clicked Tag with its View. The fields are final and set only in the constructor.
 */
public final class TagClickedEvent {
    public final Tag tag;
    public final View view;

    public TagClickedEvent(Tag tagO, View viewO) {
        // v_2.o is applied to each argument before the fields are set.
        v_2.o(tagO, "tag");
        v_2.o(viewO, "view");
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
        if (!v_2.h(this.tag, tagClickedEvent.tag)) {
            return false;
        }
        if (!v_2.h(this.view, tagClickedEvent.view)) {
            return false;
        }
        return true;
    }

    /**
     * Computed as tag*31 + view. Tag hash 1 and view hash 4 give 35.
     */
    public final int hashCode() {
        return this.view.hashCode() + (this.tag.hashCode() * 31);
    }

    public final String toString() {
        return "TagClickedEvent(tag=" + this.tag + ", view=" + this.view + ")";
    }
}
