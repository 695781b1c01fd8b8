/*
 * Immutable UI state for the live segments screen: paging load state, a refreshing flag, the
 * sections to show and an optional error. copy builds a changed instance, with a bitmask choosing
 * which fields keep their old value. equals and hashCode compare all four fields, so identical
 * states compare equal.
 */
package app.live;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class LiveSegmentsUiState {
    public final PagingLoadState loadState;
    public final boolean refreshing;
    public final List<Section> sections;
    public final Throwable error;

    /**
     * Arguments come in the order error, sections, loadState, refreshing, unlike the field order;
     * loadState and sections must be non-null, while error may be null.
     */
    public LiveSegmentsUiState(Throwable th, List sections, PagingLoadState loadState, boolean refreshing) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(sections, "sections");
        this.loadState = loadState;
        this.refreshing = refreshing;
        this.sections = sections;
        this.error = th;
    }

    /**
     * Each set bit keeps the source's field (1 loadState, 2 refreshing, 4 sections, 8 error), and
     * a clear bit takes the argument. For example, mask 5 keeps loadState and sections and uses
     * the passed refreshing and error.
     */
    public static LiveSegmentsUiState copy(LiveSegmentsUiState liveSegmentsUiState, PagingLoadState pagingLoadState, boolean z, List list, Throwable th, int i) {
        if ((i & 1) != 0) {
            pagingLoadState = liveSegmentsUiState.loadState;
        }
        if ((i & 2) != 0) {
            z = liveSegmentsUiState.refreshing;
        }
        if ((i & 4) != 0) {
            list = liveSegmentsUiState.sections;
        }
        if ((i & 8) != 0) {
            th = liveSegmentsUiState.error;
        }
        liveSegmentsUiState.getClass();
        // Checked again after merging, so a null passed with its bit clear still throws.
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "sections");
        return new LiveSegmentsUiState(th, list, pagingLoadState, z);
    }

    @Override
    public final int hashCode() {
        int result = this.loadState.hashCode();
        result = result * 31;
        result = result + (this.refreshing ? 1 : 0);
        result = result * 31;
        result = (this.sections.hashCode() + result) * 31;

        // A null error hashes as 0, which matches areEqual treating two nulls as equal.
        result = result + (this.error == null ? 0 : this.error.hashCode());

        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveSegmentsUiState)) {
            return false;
        }
        LiveSegmentsUiState other = (LiveSegmentsUiState) obj;
        if (!Intrinsics.areEqual(this.loadState, other.loadState)) {
            return false;
        }
        if (this.refreshing != other.refreshing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sections, other.sections)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LiveSegmentsUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", refreshing=");
        sb.append(this.refreshing);
        sb.append(", sections=");
        sb.append(this.sections);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
