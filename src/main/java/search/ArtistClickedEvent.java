/*
 * Immutable value that carries a clicked Artist together with the View the click came from, so
 * both travel as one event. Equality, hash and text form are all built from just these two fields.
 */
package search;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.Artist;

public final class ArtistClickedEvent {
    public final Artist artist;
    public final View view;

    public ArtistClickedEvent(Artist artistO, View viewO) {
        // Intrinsics.checkNotNullParameter runs on both arguments before any field is assigned.
        Intrinsics.checkNotNullParameter(artistO, "artist");
        Intrinsics.checkNotNullParameter(viewO, "view");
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
        if (!Intrinsics.areEqual(this.artist, artistClickedEvent.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.view, artistClickedEvent.view)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Artist hash times 31 plus view hash, using the same two fields equals compares; for
        // example, an artist hash of 2 and a view hash of 5 give 2*31+5 = 67, and large hashes
        // simply wrap on overflow.
        return this.view.hashCode() + (this.artist.hashCode() * 31);
    }

    public final String toString() {
        return "ArtistClickedEvent(artist=" + this.artist + ", view=" + this.view + ")";
    }
}
