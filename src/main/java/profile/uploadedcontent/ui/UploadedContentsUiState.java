/*
 * Immutable state of the uploaded-contents screen. It holds the selected content kind, an isMe
 * flag, movies with a load state and count, locally stored movies, live archives with a load state
 * and count, three optional dialog or event values and an error. The main constructor rejects
 * nulls in the kind, the load states and the lists. copy builds a changed instance, taking each
 * field from the source when its mask bit is set and from the argument otherwise. equals, hashCode
 * and toString cover all thirteen fields in declaration order.
 */
package profile.uploadedcontent.ui;


import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.MovieUiModel;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.event.CachedMovie;
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel;

import agreeterms.ui.AppUtils;

public final class UploadedContentsUiState {
    public final ContentsKind selectedContentsType;
    public final boolean isMe;

    public final PagingLoadState moviesLoadState;
    public final List<MovieUiModel> movies;
    /**
     * Held apart from movies, so it need not equal movies.size().
     */
    public final int moviesCount;

    /** 端末保存動画 */
    public final List<CachedMovie> localMovies;

    public final PagingLoadState liveArchivesLoadState;
    public final List<LorneMexUiModel> liveArchives;
    public final int liveArchivesCount;

    /**
     * This field and the next three may be null; only the kind, the load states and the lists are
     * checked.
     */
    public final MovieUiModel deleteMovieDialog;
    public final CachedMovie deleteLocalMovieDialog;
    public final CachedMovie uploadMovieEvent;

    /**
     * Receives the throwable when UploadedContentsExceptionHandler handles a coroutine failure.
     */
    public final Throwable error;

    public UploadedContentsUiState(ContentsKind selectedContentsType, boolean isMe, PagingLoadState moviesLoadState, List<MovieUiModel> movies, int moviesCount, List<CachedMovie> localMovies, PagingLoadState liveArchivesLoadState, List<LorneMexUiModel> liveArchives, int liveArchivesCount, MovieUiModel deleteMovieDialog, CachedMovie deleteLocalMovieDialog, CachedMovie uploadMovieEvent, Throwable error) {
        // A null in any checked argument throws before any field is set.
        Intrinsics.checkNotNullParameter(selectedContentsType, "selectedContentsType");
        Intrinsics.checkNotNullParameter(moviesLoadState, "moviesLoadState");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(localMovies, "localMovies");
        Intrinsics.checkNotNullParameter(liveArchivesLoadState, "liveArchivesLoadState");
        Intrinsics.checkNotNullParameter(liveArchives, "liveArchives");
        this.selectedContentsType = selectedContentsType;
        this.isMe = isMe;
        this.moviesLoadState = moviesLoadState;
        this.movies = movies;
        this.moviesCount = moviesCount;
        this.localMovies = localMovies;
        this.liveArchivesLoadState = liveArchivesLoadState;
        this.liveArchives = liveArchives;
        this.liveArchivesCount = liveArchivesCount;
        this.deleteMovieDialog = deleteMovieDialog;
        this.deleteLocalMovieDialog = deleteLocalMovieDialog;
        this.uploadMovieEvent = uploadMovieEvent;
        this.error = error;
    }

    @Override
    public final int hashCode() {
        // Data-class hashing: start from the kind's hash, then for each later field multiply by 31
        // and add its hash. isMe counts as 1 or 0 and a null field as 0, so the kind plus isMe
        // true gives kindHash * 31 + 1.
        int hashCode = this.selectedContentsType.hashCode() * 31;
        int isMeHash = this.isMe ? 1 : 0;
        int h = (this.liveArchives.hashCode() + (this.liveArchivesLoadState.hashCode() + (this.localMovies.hashCode() + (Integer.hashCode(this.moviesCount) + (this.movies.hashCode() + (this.moviesLoadState.hashCode() + ((hashCode + isMeHash) * 31)) * 31) * 31) * 31) * 31) * 31) * 31;
        int errorHash = 0;
        int countHash = (Integer.hashCode(this.liveArchivesCount) + h) * 31;
        int hashCode1 = (countHash + (this.deleteMovieDialog == null ? 0 : this.deleteMovieDialog.hashCode())) * 31;
        int hashCode2 = (hashCode1 + (this.deleteLocalMovieDialog == null ? 0 : this.deleteLocalMovieDialog.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.uploadMovieEvent == null ? 0 : this.uploadMovieEvent.hashCode())) * 31;
        if (error != null) {
            errorHash = error.hashCode();
        }
        // Covers the same thirteen fields as equals, so equal states hash alike.
        return hashCode3 + errorHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UploadedContentsUiState(selectedContentsType=");
        sb.append(this.selectedContentsType);
        sb.append(", isMe=");
        sb.append(this.isMe);
        sb.append(", moviesLoadState=");
        sb.append(this.moviesLoadState);
        sb.append(", movies=");
        sb.append(this.movies);
        sb.append(", moviesCount=");
        sb.append(this.moviesCount);
        sb.append(", localMovies=");
        sb.append(this.localMovies);
        sb.append(", liveArchivesLoadState=");
        sb.append(this.liveArchivesLoadState);
        sb.append(", liveArchives=");
        sb.append(this.liveArchives);
        sb.append(", liveArchivesCount=");
        sb.append(this.liveArchivesCount);
        sb.append(", deleteMovieDialog=");
        sb.append(this.deleteMovieDialog);
        sb.append(", deleteLocalMovieDialog=");
        sb.append(this.deleteLocalMovieDialog);
        sb.append(", uploadMovieEvent=");
        sb.append(this.uploadMovieEvent);
        sb.append(", error=");
        // The error and the closing text are added through AppUtils.appendErrorAndBuild.
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    /**
     * Builds a default state from flag bits. 1 selects MOVIE, 2 sets isMe, 4 uses Loading for
     * movies instead of notLoading, and 8 uses an empty movie list instead of list. 32, 64 and 128
     * give an empty local list, Loading and an empty archive list. A clear 1, 32, 64 or 128 passes
     * null into a checked argument and throws. Both counts start at 0.
     */
    public UploadedContentsUiState(PagingLoadState.NotLoading notLoading, List list, int mask) {
        // Example: mask 253 (bits 1 to 128 except 2) gives MOVIE, isMe false, both load states
        // Loading and all three lists empty, ignoring notLoading and list. Bit 16 has no effect.
        this((mask & 1) != 0 ? ContentsKind.MOVIE : null, (mask & 2) != 0, (mask & 4) != 0 ? PagingLoadState.Loading.INSTANCE : notLoading, (mask & 8) != 0 ? EmptyList.INSTANCE : list, 0, (mask & 32) != 0 ? EmptyList.INSTANCE : null, (mask & 64) != 0 ? PagingLoadState.Loading.INSTANCE : null, (mask & 128) != 0 ? EmptyList.INSTANCE : null, 0, null, null, null, null);
    }

    /** Each bit set in {@code mask} keeps the current value of the matching field. */
    public static UploadedContentsUiState copy(UploadedContentsUiState uploadedContentsUiState, ContentsKind selectedContentsType, boolean isMe, PagingLoadState moviesLoadState, ArrayList movieList, int movieCount, ArrayList localMovieList, PagingLoadState liveArchivesLoadState, ArrayList lorneMexList, int lorneMexCount, MovieUiModel deleteMovieDialog, CachedMovie deleteLocalMovieDialog, CachedMovie movie, Throwable throwable, int mask) {
        List movies;
        int moviesCount;
        List localMovies;
        PagingLoadState liveArchivesLoadState2;
        List liveArchives;
        int liveArchivesCount;
        MovieUiModel deleteMovieDialog2;
        CachedMovie cachedMovie;
        CachedMovie uploadMovieEvent;
        Throwable error;
        // Bits follow field order: 1 kind, 2 isMe, 4 moviesLoadState, 8 movies, 16 moviesCount, 32
        // localMovies, 64 liveArchivesLoadState, 128 liveArchives and 256 liveArchivesCount. 512,
        // 1024 and 2048 are the dialog and event fields and 4096 is error. Mask 8191 returns a
        // copy equal to the source field by field.
        if ((mask & 1) != 0) {
            selectedContentsType = uploadedContentsUiState.selectedContentsType;
        }
        ContentsKind selectedContentsType2 = selectedContentsType;
        boolean isMe2;
        if ((mask & 2) != 0) {
            isMe2 = uploadedContentsUiState.isMe;
        } else {
            isMe2 = isMe;
        }
        PagingLoadState moviesLoadState2;
        if ((mask & 4) != 0) {
            moviesLoadState2 = uploadedContentsUiState.moviesLoadState;
        } else {
            moviesLoadState2 = moviesLoadState;
        }
        if ((mask & 8) != 0) {
            movies = uploadedContentsUiState.movies;
        } else {
            movies = movieList;
        }
        if ((mask & 16) != 0) {
            moviesCount = uploadedContentsUiState.moviesCount;
        } else {
            moviesCount = movieCount;
        }
        if ((mask & 32) != 0) {
            localMovies = uploadedContentsUiState.localMovies;
        } else {
            localMovies = localMovieList;
        }
        if ((mask & 64) != 0) {
            liveArchivesLoadState2 = uploadedContentsUiState.liveArchivesLoadState;
        } else {
            liveArchivesLoadState2 = liveArchivesLoadState;
        }
        if ((mask & 128) != 0) {
            liveArchives = uploadedContentsUiState.liveArchives;
        } else {
            liveArchives = lorneMexList;
        }
        if ((mask & 256) != 0) {
            liveArchivesCount = uploadedContentsUiState.liveArchivesCount;
        } else {
            liveArchivesCount = lorneMexCount;
        }
        if ((mask & 512) != 0) {
            deleteMovieDialog2 = uploadedContentsUiState.deleteMovieDialog;
        } else {
            deleteMovieDialog2 = deleteMovieDialog;
        }
        if ((mask & 1024) != 0) {
            cachedMovie = uploadedContentsUiState.deleteLocalMovieDialog;
        } else {
            cachedMovie = deleteLocalMovieDialog;
        }
        if ((mask & 2048) != 0) {
            uploadMovieEvent = uploadedContentsUiState.uploadMovieEvent;
        } else {
            uploadMovieEvent = movie;
        }
        if ((mask & 4096) != 0) {
            error = uploadedContentsUiState.error;
        } else {
            error = throwable;
        }
        // Dereferences the source, so a null state fails even when the mask takes none of its
        // fields.
        uploadedContentsUiState.getClass();
        // A null argument for a checked field whose bit is clear throws here, as it would in the
        // constructor.
        Intrinsics.checkNotNullParameter(selectedContentsType2, "selectedContentsType");
        Intrinsics.checkNotNullParameter(moviesLoadState2, "moviesLoadState");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(localMovies, "localMovies");
        Intrinsics.checkNotNullParameter(liveArchivesLoadState2, "liveArchivesLoadState");
        Intrinsics.checkNotNullParameter(liveArchives, "liveArchives");
        // The result is a new instance; the lists are shared with the source or the argument, not
        // copied.
        return new UploadedContentsUiState(selectedContentsType2, isMe2, moviesLoadState2, movies, moviesCount, localMovies, liveArchivesLoadState2, liveArchives, liveArchivesCount, deleteMovieDialog2, cachedMovie, uploadMovieEvent, error);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameMoviesCount;
        boolean sameLiveArchivesCount;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadedContentsUiState)) {
            return false;
        }
        UploadedContentsUiState uploadedContentsUiState = (UploadedContentsUiState) obj;
        // The kind is compared by reference, other objects with null-safe equals, and the lists by
        // content as List.equals does. The first difference returns false.
        if (this.selectedContentsType != uploadedContentsUiState.selectedContentsType || this.isMe != uploadedContentsUiState.isMe || !Intrinsics.areEqual(this.moviesLoadState, uploadedContentsUiState.moviesLoadState) || !Intrinsics.areEqual(this.movies, uploadedContentsUiState.movies)) {
            return false;
        }
        if (this.moviesCount == uploadedContentsUiState.moviesCount) {
            sameMoviesCount = true;
        } else {
            sameMoviesCount = false;
        }
        if (!sameMoviesCount || !Intrinsics.areEqual(this.localMovies, uploadedContentsUiState.localMovies) || !Intrinsics.areEqual(this.liveArchivesLoadState, uploadedContentsUiState.liveArchivesLoadState) || !Intrinsics.areEqual(this.liveArchives, uploadedContentsUiState.liveArchives)) {
            return false;
        }
        if (this.liveArchivesCount == uploadedContentsUiState.liveArchivesCount) {
            sameLiveArchivesCount = true;
        } else {
            sameLiveArchivesCount = false;
        }
        if (!sameLiveArchivesCount || !Intrinsics.areEqual(this.deleteMovieDialog, uploadedContentsUiState.deleteMovieDialog) || !Intrinsics.areEqual(this.deleteLocalMovieDialog, uploadedContentsUiState.deleteLocalMovieDialog) || !Intrinsics.areEqual(this.uploadMovieEvent, uploadedContentsUiState.uploadMovieEvent) || !Intrinsics.areEqual(this.error, uploadedContentsUiState.error)) {
            return false;
        }
        return true;
    }
}
