/*
 * Immutable snapshot of the song detail screen: a paging load state, a movie list and an optional
 * error. copy$default derives a new snapshot by taking each field from an existing one or from an
 * argument under a bit mask, and equals and hashCode cover all three fields.
 */
package app.songdetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class SongDetailUiState {

    public final PagingLoadState loadState;

    public final List movies;

    public final Throwable error;

    /**
     * Parameters run error, movies, loadState, the reverse of field order; only error may be null.
     */
    public SongDetailUiState(Throwable throwable, List list, PagingLoadState pagingLoadState) {
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "movies");
        this.loadState = pagingLoadState;
        this.movies = list;
        this.error = throwable;
    }

    // Each set bit in mask takes the field from songDetailUiState instead of the argument.
    public static SongDetailUiState copy$default(SongDetailUiState songDetailUiState, PagingLoadState loadStateArg, List list, Throwable throwable, int mask) {
        PagingLoadState loadState = loadStateArg;
        List moviesArg = list;
        Throwable throwableArg;
        // Bit 1 is loadState, bit 2 movies and bit 4 error. Mask 3 keeps the load state and movies
        // and takes the new error, while mask 2 also takes the new load state.
        if ((mask & 1) != 0) {
            loadState = songDetailUiState.loadState;
        }
        if ((mask & 2) != 0) {
            moviesArg = songDetailUiState.movies;
        }
        throwableArg = (mask & 4) != 0 ? songDetailUiState.error : throwable;
        // The checks run after selection, so a clear bit with a null loadState or movies argument
        // fails here.
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(moviesArg, "movies");
        return new SongDetailUiState(throwableArg, moviesArg, loadState);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order, multiplying by 31 at each step; a null error adds 0, which
        // stays consistent with the null-safe areEqual in equals.
        int result = this.loadState.hashCode() * 31;
        result = (this.movies.hashCode() + result) * 31;
        Throwable throwable = this.error;
        return result + (throwable == null ? 0 : throwable.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder stringBuilder = builder.append("SongDetailUiState(loadState=").append(this.loadState).append(", movies=").append(this.movies).append(", error=");
        return AppUtils.appendErrorAndBuild(stringBuilder, this.error, ")");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SongDetailUiState)) {
            return false;
        }
        SongDetailUiState other = (SongDetailUiState) object;
        if (!Intrinsics.areEqual(this.loadState, other.loadState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movies, other.movies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }
}
