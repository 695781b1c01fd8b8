/*
 * Immutable snapshot of the movie screen: the chosen type filter, playlists, movies, separate
 * paging load states for movies and playlists, an optional playlist ordering and the last error.
 * New snapshots come from copy$default, which fills each field from an existing snapshot or from
 * an argument according to a bit mask. The mask constructor builds a first snapshot from defaults.
 * equals and hashCode both cover all seven fields.
 */
package app.movies;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import agreeterms.ui.AppUtils;
import kotlin.collections.EmptyList;
import jp.co.oblato.fenleno.data.entity.MovieUiModel;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist;
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering;

public final class MoviesUiState {

    /**
     * Type filter; it is DefaultMoviesType when the mask constructor's first bit is set.
     */
    public final MovieTypeFilter moviesType;

    public final List<MoviePlaylist> playlists;

    public final PagingLoadState movieLoadState;

    public final PagingLoadState playlistLoadState;

    public final List<MovieUiModel> movies;

    public final PlaylistOrdering playlistOrdering;

    public final Throwable error;

    /**
     * Five parameters are null-checked here; playlistOrdering and error are not checked and may be
     * null.
     */
    public MoviesUiState(app.movies.MovieTypeFilter movieTypeFilter, List list, PagingLoadState pagingLoadState, PagingLoadState pagingLoadState2, List list2, PlaylistOrdering playlistOrdering, Throwable throwable) {
        Intrinsics.checkNotNullParameter(movieTypeFilter, "moviesType");
        Intrinsics.checkNotNullParameter(list, "playlists");
        Intrinsics.checkNotNullParameter(pagingLoadState, "movieLoadState");
        Intrinsics.checkNotNullParameter(pagingLoadState2, "playlistLoadState");
        Intrinsics.checkNotNullParameter(list2, "movies");
        this.moviesType = movieTypeFilter;
        this.playlists = list;
        this.movieLoadState = pagingLoadState;
        this.playlistLoadState = pagingLoadState2;
        this.movies = list2;
        this.playlistOrdering = playlistOrdering;
        this.error = throwable;
    }

    // Each set bit in mask takes the field from moviesUiState instead of the argument.
    public static MoviesUiState copy$default(MoviesUiState moviesUiState, MovieTypeFilter movieFilterArg, List playlistsArg, PagingLoadState pagingLoadStateArg, PagingLoadState loadStateArg, ArrayList arrayList, PlaylistOrdering playlistOrdering, Throwable throwable, int mask) {
        MovieTypeFilter movieFilter;
        List playlists;
        PagingLoadState pagingLoadState;
        PagingLoadState loadState;
        List movies;
        PlaylistOrdering orderingArg;
        Throwable throwableArg;
        // Bits follow parameter order: 1 moviesType, 2 playlists, 4 movieLoadState, 8
        // playlistLoadState, 16 movies, 32 playlistOrdering, 64 error. For example, mask 59
        // (1+2+8+16+32) replaces only movieLoadState and error.
        if ((mask & 1) != 0) {
            movieFilter = moviesUiState.moviesType;
        } else {
            movieFilter = movieFilterArg;
        }
        if ((mask & 2) != 0) {
            playlists = moviesUiState.playlists;
        } else {
            playlists = playlistsArg;
        }
        if ((mask & 4) != 0) {
            pagingLoadState = moviesUiState.movieLoadState;
        } else {
            pagingLoadState = pagingLoadStateArg;
        }
        if ((mask & 8) != 0) {
            loadState = moviesUiState.playlistLoadState;
        } else {
            loadState = loadStateArg;
        }
        if ((mask & 16) != 0) {
            movies = moviesUiState.movies;
        } else {
            movies = arrayList;
        }
        if ((mask & 32) != 0) {
            orderingArg = moviesUiState.playlistOrdering;
        } else {
            orderingArg = playlistOrdering;
        }
        if ((mask & 64) != 0) {
            throwableArg = moviesUiState.error;
        } else {
            throwableArg = throwable;
        }
        // The checks run after selection, so an argument whose bit is set is ignored and may be
        // null, but a clear bit with null for any of these five fields fails here.
        Intrinsics.checkNotNullParameter(movieFilter, "moviesType");
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        Intrinsics.checkNotNullParameter(pagingLoadState, "movieLoadState");
        Intrinsics.checkNotNullParameter(loadState, "playlistLoadState");
        Intrinsics.checkNotNullParameter(movies, "movies");
        return new MoviesUiState(movieFilter, playlists, pagingLoadState, loadState, movies, orderingArg, throwableArg);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step; a null ordering
        // or error adds 0, so states that are equal by equals hash alike.
        int result = this.moviesType.hashCode() * 31;
        result = (this.playlists.hashCode() + result) * 31;
        result = (this.movieLoadState.hashCode() + result) * 31;
        result = (this.playlistLoadState.hashCode() + result) * 31;
        result = (this.movies.hashCode() + result) * 31;
        PlaylistOrdering ordering = this.playlistOrdering;
        result = (result + (ordering == null ? 0 : ordering.hashCode())) * 31;
        return result + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The error and the closing parenthesis are passed to AppUtils.appendErrorAndBuild, whose
        // result is the returned string.
        StringBuilder builder = stringBuilder.append("MoviesUiState(moviesType=").append(this.moviesType).append(", playlists=").append(this.playlists).append(", movieLoadState=").append(this.movieLoadState).append(", playlistLoadState=").append(this.playlistLoadState).append(", movies=").append(this.movies).append(", playlistOrdering=").append(this.playlistOrdering).append(", error=");
        return AppUtils.appendErrorAndBuild(builder, this.error, ")");
    }

    // Each set bit in mask uses the default value for that parameter.
    public MoviesUiState(List list, int mask) {
        // Bits 1 through 8 must be set, since a clear one passes null to a checked parameter. Mask
        // 15 with a list gives the default type, empty playlists, both load states Loading and
        // that list as movies; mask 31 uses an empty movie list instead. Ordering and error always
        // start null.
        this((mask & 1) != 0 ? DefaultMoviesType.instance : null,
                (mask & 2) != 0 ? EmptyList.INSTANCE : null,
                (mask & 4) != 0 ? PagingLoadState.Loading.INSTANCE : null,
                (mask & 8) != 0 ? PagingLoadState.Loading.INSTANCE : null,
                (mask & 16) != 0 ? EmptyList.INSTANCE : list,
                null, null);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MoviesUiState)) {
            return false;
        }
        MoviesUiState other = (MoviesUiState) object;
        Object obj = this.moviesType;
        // Intrinsics.areEqual applies a null-safe equals; fields are checked in declaration order
        // and the first mismatch returns false.
        if (!Intrinsics.areEqual(obj, other.moviesType)) {
            return false;
        }
        obj = this.playlists;
        if (!Intrinsics.areEqual(obj, other.playlists)) {
            return false;
        }
        obj = this.movieLoadState;
        if (!Intrinsics.areEqual(obj, other.movieLoadState)) {
            return false;
        }
        obj = this.playlistLoadState;
        if (!Intrinsics.areEqual(obj, other.playlistLoadState)) {
            return false;
        }
        obj = this.movies;
        if (!Intrinsics.areEqual(obj, other.movies)) {
            return false;
        }
        // playlistOrdering is compared by reference with != rather than through areEqual.
        if (this.playlistOrdering != other.playlistOrdering) {
            return false;
        }
        obj = this.error;
        if (!Intrinsics.areEqual(obj, other.error)) {
            return false;
        }
        return true;
    }
}
