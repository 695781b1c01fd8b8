/*
 * Final export status holding the result Uri together with the song and movie ids. equals compares
 * all three values.
 */
package app.export;

import android.net.Uri;

import java.util.Objects;

public final class SuccessState extends ExportStatus {
    public final Uri uri;
    public final int songId;
    public final int movieId;

    /**
     * The arguments come in the order songId, movieId, uri, which differs from the field order.
     */
    public SuccessState(int songId, int movieId, Uri uri) {
        this.uri = uri;
        this.songId = songId;
        this.movieId = movieId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        if (!Objects.equals(this.uri, successState.uri) || this.songId != successState.songId || this.movieId != successState.movieId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (uri.hashCode() * 31 + songId) * 31 + movieId. For example, uri hash 1, songId
        // 2 and movieId 3 give 1026. uri is dereferenced, so it must be non-null here.
        return Integer.hashCode(this.movieId) + (Integer.hashCode(this.songId) + this.uri.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "Success(uri=" + this.uri + ", songId=" + this.songId + ", movieId=" + this.movieId + ")";
    }
}
