/*
 * Immutable value that carries a clicked Song and the View that was tapped, so both travel as one
 * event. equals, hashCode and toString are all built from just these two fields.
 */
package search;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.Song;

public final class SongClickedEvent {
    public final Song song;
    public final View view;

    public SongClickedEvent(Song songO, View viewO) {
        // Both arguments pass through Intrinsics.checkNotNullParameter before assignment.
        Intrinsics.checkNotNullParameter(songO, "song");
        Intrinsics.checkNotNullParameter(viewO, "view");
        this.song = songO;
        this.view = viewO;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongClickedEvent)) {
            return false;
        }
        SongClickedEvent songClickedEvent = (SongClickedEvent) obj;
        if (!Intrinsics.areEqual(this.song, songClickedEvent.song)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.view, songClickedEvent.view)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Song hash times 31 plus view hash, so swapping which song goes with which view changes
        // the result. For example, a song hash of 1 and a view hash of 9 give 40.
        return this.view.hashCode() + (this.song.hashCode() * 31);
    }

    public final String toString() {
        return "SongClickedEvent(song=" + this.song + ", view=" + this.view + ")";
    }
}
