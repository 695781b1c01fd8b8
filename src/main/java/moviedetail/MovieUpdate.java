/*
 * Parcelable movie event carrying a MovieUiModel and an optional pinned movie id. It supplies
 * value equality, hashing and a string form over both fields. It writes itself to a Parcel with a
 * presence flag for the id. Reading is left to MultiParcelCreator, which must read the fields in
 * the same order.
 */
package moviedetail;

import android.os.Parcel;
import android.os.Parcelable;

import app.menu.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.MovieUiModel;

public final class MovieUpdate extends MovieEvent {
    public static final Parcelable.Creator<MovieUpdate> CREATOR = new MultiParcelCreator(5);
    public final MovieUiModel movie;
    public final Integer pinnedMovieId;

    public MovieUpdate(MovieUiModel movie, Integer pinnedMovieId) {
        // movie must be non-null; pinnedMovieId may be null.
        Intrinsics.checkNotNullParameter(movie, "movie");
        this.movie = movie;
        this.pinnedMovieId = pinnedMovieId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieUpdate)) {
            return false;
        }
        MovieUpdate movieUpdate = (MovieUpdate) obj;
        if (!Intrinsics.areEqual(this.movie, movieUpdate.movie)) {
            return false;
        }
        return Intrinsics.areEqual(this.pinnedMovieId, movieUpdate.pinnedMovieId);
    }

    public final int hashCode() {
        // movie is hashed without a null test, relying on the constructor check; a null id
        // contributes 0.
        int hashCode = this.movie.hashCode() * 31;
        return hashCode + (pinnedMovieId == null ? 0 : pinnedMovieId.hashCode());
    }

    public final String toString() {
        return "Update(movie=" + this.movie + ", pinnedMovieId=" + this.pinnedMovieId + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The layout is the movie parcelable, then a single int 0 for a null id, otherwise int 1
        // followed by the id. For example, id 42 writes 1 then 42.
        parcel.writeParcelable(this.movie, flags);
        int value;
        if (pinnedMovieId == null) {
            value = 0;
        } else {
            // presence marker followed by the value
            parcel.writeInt(1);
            value = pinnedMovieId;
        }
        parcel.writeInt(value);
    }
}
