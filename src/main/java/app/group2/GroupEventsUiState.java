/*
 * Immutable state for a group's paged event list: a load state, the events and an optional error.
 * copy builds a new state and takes each field from the old one when its mask bit is set. equals,
 * hashCode and toString all use the three fields.
 */
package app.group2;

import java.util.ArrayList;
import java.util.List;

import agreeterms.ui.AppUtils;

import kotlin.jvm.internal.Intrinsics;


import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class GroupEventsUiState {

    public final PagingLoadState loadState;
    public final List events;
    /**
     * May be null when there is no error, while loadState and events are checked non-null.
     */
    public final Throwable error;

    public GroupEventsUiState(Throwable error, List events, PagingLoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(events, "events");

        this.loadState = loadState;
        this.events = events;
        this.error = error;
    }

    /**
     * Bit 1 keeps the old loadState, bit 2 the old events and bit 4 the old error; any field whose
     * bit is clear takes the argument. With mask 3, for example, the load state and events are
     * kept and the passed error is used, so passing null clears it.
     */
    public static GroupEventsUiState copy(GroupEventsUiState groupEventsUiState, PagingLoadState loadState, ArrayList events, Throwable error, int mask) {
        List eventList = events;
        if ((mask & 1) != 0) {
            loadState = groupEventsUiState.loadState;
        }
        if ((mask & 2) != 0) {
            eventList = groupEventsUiState.events;
        }
        if ((mask & 4) != 0) {
            error = groupEventsUiState.error;
        }

        // getClass() only checks that the source state is not null.
        groupEventsUiState.getClass();

        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(eventList, "events");

        return new GroupEventsUiState(error, eventList, loadState);
    }

    @Override
    public final int hashCode() {
        // Computed as (loadState*31 + events)*31 + error, where a null error adds 0.
        return (events.hashCode() + loadState.hashCode() * 31) * 31 + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupEventsUiState(loadState=");
        sb.append(loadState);
        sb.append(", events=");
        sb.append(events);
        sb.append(", error=");
        return AppUtils.appendErrorAndBuild(sb, error, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupEventsUiState)) {
            return false;
        }
        GroupEventsUiState groupEventsUiState = (GroupEventsUiState) obj;
        if (!Intrinsics.areEqual(loadState, groupEventsUiState.loadState) ||
                !Intrinsics.areEqual(events, groupEventsUiState.events) ||
                !Intrinsics.areEqual(error, groupEventsUiState.error)) {
            return false;
        }
        return true;
    }
}
