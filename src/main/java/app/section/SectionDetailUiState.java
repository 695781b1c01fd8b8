/*
 * Immutable snapshot of a section detail screen: paging load state, refresh flag, movie count,
 * movie list and an optional error. Changes are made with copy$default, which builds a new
 * instance from an existing one plus chosen replacements. equals and hashCode cover all five
 * fields, so two snapshots with the same values count as the same state.
 */
package app.section;

import java.util.List;

import agreeterms.ui.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class SectionDetailUiState {

    public final PagingLoadState loadState;

    public final boolean refreshing;
    public final int moviesCount;
    public final List movies;
    public final Throwable error;

    /**
     * Parameter order differs from field order: count, error, list, load state, refresh flag.
     * loadState and movies must be non-null, while error may be null.
     */
    public SectionDetailUiState(int i, Throwable th, List list, PagingLoadState loadState, boolean z) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "movies");
        this.loadState = loadState;
        this.refreshing = z;
        this.moviesCount = i;
        this.movies = list;
        this.error = th;
    }

    /**
     * Each set bit of i2 keeps the source's value instead of the argument: 1 loadState, 2
     * refreshing, 4 moviesCount, 8 movies, 16 error. For example, mask 29 (1+4+8+16) keeps
     * everything except refreshing, which is taken from z.
     */
    public static SectionDetailUiState copy$default(SectionDetailUiState sectionDetailUiState, PagingLoadState pagingLoadState, boolean z, int i, List list, Throwable th, int i2) {
        if ((i2 & 1) != 0) {
            pagingLoadState = sectionDetailUiState.loadState;
        }
        PagingLoadState loadState = pagingLoadState;
        if ((i2 & 2) != 0) {
            z = sectionDetailUiState.refreshing;
        }
        boolean refreshing = z;
        if ((i2 & 4) != 0) {
            i = sectionDetailUiState.moviesCount;
        }
        int moviesCount = i;
        if ((i2 & 8) != 0) {
            list = sectionDetailUiState.movies;
        }
        List movies = list;
        if ((i2 & 16) != 0) {
            th = sectionDetailUiState.error;
        }
        sectionDetailUiState.getClass();

        // When a bit is clear the caller's value is used, so a null loadState or movies passed
        // that way fails here before construction.
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(movies, "movies");
        return new SectionDetailUiState(moviesCount, th, movies, loadState, refreshing);
    }

    public final int hashCode() {
        // Standard fold with multiplier 31 over the fields in declaration order. refreshing counts
        // as 1 or 0, and a null error counts as 0.
        int i = this.loadState.hashCode() * 31;
        int i2 = (i + (this.refreshing ? 1 : 0)) * 31;
        int b = (Integer.hashCode(this.moviesCount) + i2) * 31;
        int g = (this.movies.hashCode() + b) * 31;
        Throwable th = this.error;
        return g + (th == null ? 0 : th.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SectionDetailUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", refreshing=");
        sb.append(this.refreshing);
        sb.append(", moviesCount=");
        sb.append(this.moviesCount);
        sb.append(", movies=");
        sb.append(this.movies);
        sb.append(", error=");
        // The error is passed to AppUtils.appendErrorAndBuild, with the closing parenthesis as the
        // final piece.
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionDetailUiState)) {
            return false;
        }
        SectionDetailUiState sectionDetailUiState = (SectionDetailUiState) obj;
        PagingLoadState other = sectionDetailUiState.loadState;
        // Load state, list and error use null-safe Intrinsics.areEqual, while the two primitive
        // fields compare directly.
        if (!Intrinsics.areEqual(this.loadState, other)) {
            return false;
        }
        if (this.refreshing != sectionDetailUiState.refreshing) {
            return false;
        }
        if (this.moviesCount != sectionDetailUiState.moviesCount) {
            return false;
        }
        return Intrinsics.areEqual(this.movies, sectionDetailUiState.movies) && Intrinsics.areEqual(this.error, sectionDetailUiState.error);
    }
}
