package search;

import android.view.View;

import app.settings.v_2;
import jp.co.oblato.fenleno.data.entity.response.Artist;

/**
 * Pairs a clicked Artist with the View that was clicked. Both fields are final and set only here.
 */
public final class ArtistClickedEvent {
    public final Artist artist;
    public final View view;

    public ArtistClickedEvent(Artist artistO, View viewO) {
        // v_2.o runs on both arguments before any field is assigned.
        v_2.o(artistO, "artist");
        v_2.o(viewO, "view");
        this.artist = artistO;
        this.view = viewO;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistClickedEvent)) {
            return false;
        }
        ArtistClickedEvent artistClickedEvent = (ArtistClickedEvent) obj;
        if (!v_2.h(this.artist, artistClickedEvent.artist)) {
            return false;
        }
        if (!v_2.h(this.view, artistClickedEvent.view)) {
            return false;
        }
        return true;
    }

    /**
     * The artist hash times 31, plus the view hash. Hashes 2 and 5 give 67. Neither field is
     * null-checked here.
     */
    public final int hashCode() {
        return this.view.hashCode() + (this.artist.hashCode() * 31);
    }

    public final String toString() {
        return "ArtistClickedEvent(artist=" + this.artist + ", view=" + this.view + ")";
    }
}
