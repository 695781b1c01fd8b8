/*
 * Immutable tag-detail screen state. It holds the paging load state, a refresh flag, the tag's
 * content and description, a movie count, the loaded movies and an optional error. The constructor
 * rejects null for loadState, tagContent and movies. copy$default picks each field from the source
 * or an argument by mask bit, then applies the same checks. equals, hashCode and toString all
 * cover all seven fields.
 */
package app.tagdetail;

import java.util.List;

import agreeterms.ui.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.response.Movie;

/**
 * UIステートです。
 */
public final class TagDetailUiState {

    public final List<Movie> movies;

    public final boolean refreshing;

    public final PagingLoadState loadState;

    public final Throwable error;

    public final String tagDescription;

    /**
     * Stored apart from movies; nothing here ties it to movies.size().
     */
    public final int moviesCount;

    public final String tagContent;

    /**
     * Intrinsics throws when loadState, tagContent or movies is null. tagDescription and error may
     * be null.
     */
    public TagDetailUiState(PagingLoadState loadState, boolean refreshing, String tagContent, String tagDescription, int moviesCount, List<Movie> movies, Throwable error) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(tagContent, "tagContent");
        Intrinsics.checkNotNullParameter(movies, "movies");
        this.loadState = loadState;
        this.refreshing = refreshing;
        this.tagContent = tagContent;
        this.tagDescription = tagDescription;
        this.moviesCount = moviesCount;
        this.movies = movies;
        this.error = error;
    }

    /**
     * A set bit keeps the source field, and a clear bit takes the argument: 1 loadState, 2
     * refreshing, 4 tagContent, 8 tagDescription, 16 moviesCount, 32 movies, 64 error. Example:
     * mask 125 keeps everything except refreshing, which comes from newRefreshing.
     */
    public static TagDetailUiState copy$default(TagDetailUiState tagDetailUiState, PagingLoadState newLoadState, boolean newRefreshing, String newTagContent, String newTagDescription, int newMoviesCount, List newMovies, Throwable newError, int mask) {
        PagingLoadState loadState = (mask & 1) != 0 ? tagDetailUiState.loadState : newLoadState;
        boolean refreshing = (mask & 2) != 0 ? tagDetailUiState.refreshing : newRefreshing;
        String tagContent = (mask & 4) != 0 ? tagDetailUiState.tagContent : newTagContent;
        String tagDescription = (mask & 8) != 0 ? tagDetailUiState.tagDescription : newTagDescription;
        int moviesCount = (mask & 16) != 0 ? tagDetailUiState.moviesCount : newMoviesCount;
        List movies = (mask & 32) != 0 ? tagDetailUiState.movies : newMovies;
        Throwable error = (mask & 64) != 0 ? tagDetailUiState.error : newError;
        tagDetailUiState.getClass();
        // The checks run after selection, so a null argument fails only when its bit is clear and
        // the null value would actually be used.
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(tagContent, "tagContent");
        Intrinsics.checkNotNullParameter(movies, "movies");
        return new TagDetailUiState(loadState, refreshing, tagContent, tagDescription, moviesCount, movies, error);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagDetailUiState)) {
            return false;
        }
        TagDetailUiState tagDetailUiState = (TagDetailUiState) other;
        // Compares in constructor order, null-aware through Intrinsics.areEqual. movies relies on
        // the list's own equals.
        if (!Intrinsics.areEqual(this.loadState, tagDetailUiState.loadState) || this.refreshing != tagDetailUiState.refreshing || !Intrinsics.areEqual(this.tagContent, tagDetailUiState.tagContent) || !Intrinsics.areEqual(this.tagDescription, tagDetailUiState.tagDescription) || this.moviesCount != tagDetailUiState.moviesCount || !Intrinsics.areEqual(this.movies, tagDetailUiState.movies)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, tagDetailUiState.error);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain, ((loadState * 31 + refreshing) * 31 + tagContent) * 31, which
        // continues on the next lines.
        int contentHash = (this.tagContent.hashCode() + (this.loadState.hashCode() * 31 + (this.refreshing ? 1 : 0)) * 31) * 31;
        String str = this.tagDescription;
        // A null tagDescription adds 0. The chain then folds in moviesCount and movies, and a null
        // error also adds 0.
        int moviesHash = (this.movies.hashCode() + (Integer.hashCode(this.moviesCount) + (contentHash + (str == null ? 0 : str.hashCode())) * 31) * 31) * 31;
        Throwable th = this.error;
        return moviesHash + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TagDetailUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", refreshing=");
        sb.append(this.refreshing);
        sb.append(", tagContent=");
        sb.append(this.tagContent);
        sb.append(", tagDescription=");
        sb.append(this.tagDescription);
        sb.append(", moviesCount=");
        sb.append(this.moviesCount);
        sb.append(", movies=");
        sb.append(this.movies);
        sb.append(", error=");
        // The builder, the error and the closing ")" go to AppUtils.appendErrorAndBuild, which
        // returns the finished string.
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }
}
