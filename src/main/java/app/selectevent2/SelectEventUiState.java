/*
 * Immutable state for an event-selection list: the loaded events, their paging load state and an
 * optional error. events and loadState are checked to be non-null both on construction and in
 * copy$default, while error may be null. Equality and hashing cover all three fields.
 */
package app.selectevent2;

import java.util.List;

import agreeterms.ui.AppUtils;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import kotlin.jvm.internal.Intrinsics;

public final class SelectEventUiState {
    public final Throwable error;
    public final List events;
    public final PagingLoadState loadState;

    /**
     * The parameter order here (error, events, loadState) differs from the order in copy$default
     * (events, loadState, error).
     */
    public SelectEventUiState(Throwable th, List list, PagingLoadState pagingLoadState) {
        Intrinsics.checkNotNullParameter(list, "events");
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        this.events = list;
        this.loadState = pagingLoadState;
        this.error = th;
    }

    /**
     * Each set bit of mask i keeps a source field: 1 events, 2 loadState, 4 error. For example, a
     * mask of 4 keeps the old error and takes the given list and load state.
     */
    public static SelectEventUiState copy$default(SelectEventUiState selectEventUiState, List list, PagingLoadState pagingLoadState, Throwable th, int i) {
        if ((i & 1) != 0) {
            list = selectEventUiState.events;
        }
        if ((i & 2) != 0) {
            pagingLoadState = selectEventUiState.loadState;
        }
        if ((i & 4) != 0) {
            th = selectEventUiState.error;
        }
        selectEventUiState.getClass();
        Intrinsics.checkNotNullParameter(list, "events");
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        return new SelectEventUiState(th, list, pagingLoadState);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectEventUiState(events=");
        sb.append(this.events);
        sb.append(", loadState=");
        sb.append(this.loadState);
        sb.append(", error=");
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectEventUiState)) {
            return false;
        }
        SelectEventUiState selectEventUiState = (SelectEventUiState) obj;
        if (!Intrinsics.areEqual(this.events, selectEventUiState.events)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadState, selectEventUiState.loadState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, selectEventUiState.error)) {
            return false;
        }
        return true;
    }

    /**
     * For an empty events list (List hashCode 1), a load state hashing to L and no error, this
     * gives (L + 1*31)*31 + 0 = (L + 31)*31.
     */
    public final int hashCode() {
        int hashCode = (this.loadState.hashCode() + (this.events.hashCode() * 31)) * 31;
        return hashCode + (this.error == null ? 0 : this.error.hashCode());
    }
}
