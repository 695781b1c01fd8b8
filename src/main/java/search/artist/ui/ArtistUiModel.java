/*
 * Immutable value holding an artist's id, name and image URL copied from an Artist response.
 * toString, equals and hashCode all work on these three fields by value.
 */
package search.artist.ui;

import jp.co.oblato.fenleno.data.entity.response.Artist;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistUiModel {
    public final int id;
    public final String imageUrl;
    public final String name;

    public ArtistUiModel(Artist artist) {
        // A null artist, name or imageUrl fails at once, so none of the fields is ever null.
        Intrinsics.checkNotNullParameter(artist, "artist");
        int id = artist.getId();
        String str = artist.getName();
        String str2 = artist.getImageUrl();
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "imageUrl");
        this.id = id;
        this.name = str;
        this.imageUrl = str2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ArtistUiModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (id * 31 + name hash) * 31 + imageUrl hash, with int overflow
        // wrapping. For id 1 this is (31 + name.hashCode()) * 31 + imageUrl.hashCode(). Equal
        // models therefore give equal hashes.
        return this.imageUrl.hashCode() + (this.name.hashCode() + Integer.hashCode(this.id) * 31) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistUiModel)) {
            return false;
        }
        ArtistUiModel artistUiModel = (ArtistUiModel) obj;
        // Fields are compared in order id, name, imageUrl, and the first mismatch returns false.
        if (this.id != artistUiModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, artistUiModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, artistUiModel.imageUrl)) {
            return false;
        }
        return true;
    }
}
