/*
 * Holds the following-movies screen state in four final fields: paging load state, a refreshing
 * flag, the movie list and an optional error. New states come from copy$default applied to an old
 * one. equals, hashCode and toString all cover the same four fields, so states with equal parts
 * compare equal.
 */
package app.home.followingmovie;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class FollowingMoviesUiState {
    public final Throwable error;
    public final PagingLoadState loadState;
    public final List movies;
    public final boolean refreshing;

    /**
     * loadState and movies are null-checked and rejected when null, while error may be null to
     * mean no failure. The argument order here differs from that of copy$default.
     */
    public FollowingMoviesUiState(Throwable error, List movies, PagingLoadState loadState, boolean refreshing) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(movies, "movies");
        this.loadState = loadState;
        this.refreshing = refreshing;
        this.movies = movies;
        this.error = error;
    }

    /**
     * Each set mask bit keeps the source state's field and ignores the matching argument: 1
     * loadState, 2 refreshing, 4 movies, 8 error. Example: mask 4 with an Error load state, false
     * and a throwable keeps the current movies and replaces the other three.
     */
    public static FollowingMoviesUiState copy$default(FollowingMoviesUiState followingMoviesUiState, PagingLoadState pagingLoadState, boolean refreshing, List list, Throwable error, int mask) {
        if ((mask & 1) != 0) {
            pagingLoadState = followingMoviesUiState.loadState;
        }
        if ((mask & 2) != 0) {
            refreshing = followingMoviesUiState.refreshing;
        }
        if ((mask & 4) != 0) {
            list = followingMoviesUiState.movies;
        }
        if ((mask & 8) != 0) {
            error = followingMoviesUiState.error;
        }
        // Dereferences the source so a null one still fails when mask is 0 and no field was read
        // from it.
        followingMoviesUiState.getClass();
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "movies");
        return new FollowingMoviesUiState(error, list, pagingLoadState, refreshing);
    }

    public final int hashCode() {
        // Multiplies by 31 at each step over loadState, refreshing as 1 or 0, movies, and error as
        // 0 when null, staying in step with equals.
        int refreshingHash = (this.loadState.hashCode() * 31 + (this.refreshing ? 1 : 0)) * 31;
        int moviesHash = (this.movies.hashCode() + refreshingHash) * 31;
        return moviesHash + (this.error == null ? 0 : this.error.hashCode());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowingMoviesUiState)) {
            return false;
        }
        FollowingMoviesUiState followingMoviesUiState = (FollowingMoviesUiState) obj;
        if (!Intrinsics.areEqual(this.loadState, followingMoviesUiState.loadState)) {
            return false;
        }
        if (this.refreshing != followingMoviesUiState.refreshing || !Intrinsics.areEqual(this.movies, followingMoviesUiState.movies) || !Intrinsics.areEqual(this.error, followingMoviesUiState.error)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "FollowingMoviesUiState(loadState=" + this.loadState + ", refreshing=" + this.refreshing + ", movies=" + this.movies + ", error=" + this.error + ")";
    }
}
