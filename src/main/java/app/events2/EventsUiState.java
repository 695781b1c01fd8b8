/*
 * Holds the immutable state of the events screen: the loaded events, the paging load state,
 * whether a refresh is running, and an optional error. It has value-based equals, hashCode and
 * toString. copy$default builds a new state from an old one, with a bit mask choosing which fields
 * are kept. The no-argument constructor gives the starting state: loading, with no events.
 */
package app.events2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.response.Event;

import kotlin.collections.CollectionsKt;

public final class EventsUiState {
    /**
     * This is the only field that may be null; null means there is no error to show.
     */
    public final Throwable error;
    public final List<Event> events;
    public final PagingLoadState loadState;
    public final boolean refreshing;

    /**
     * The parameter order (error first) differs from copy$default (events, loadState, refreshing,
     * error), so arguments must be matched by name when calling either.
     */
    public EventsUiState(Throwable error, List<Event> events, PagingLoadState loadState, boolean refreshing) {
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        this.events = events;
        this.loadState = loadState;
        this.refreshing = refreshing;
        this.error = error;
    }

    /**
     * Each mask bit keeps one field from state: 1 events, 2 loadState, 4 refreshing, 8 error. For
     * example, mask 13 keeps events, refreshing and error and takes only the new loadState. A mask
     * of 0 uses all four arguments as given.
     */
    public static EventsUiState copy$default(EventsUiState state, List events, PagingLoadState loadState, boolean refreshing, Throwable error, int mask) {
        if ((mask & 1) != 0) {
            events = state.events;
        }
        if ((mask & 2) != 0) {
            loadState = state.loadState;
        }
        if ((mask & 4) != 0) {
            refreshing = state.refreshing;
        }
        if ((mask & 8) != 0) {
            error = state.error;
        }
        // Dereferencing state makes a null state fail even when the mask copies nothing from it.
        state.getClass();
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return new EventsUiState(error, events, loadState, refreshing);
    }

    public EventsUiState() {
        // The starting state: no error, an empty list, Loading, and not refreshing.
        this(null, CollectionsKt.emptyList(), PagingLoadState.Loading.INSTANCE, false);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventsUiState)) {
            return false;
        }
        EventsUiState other = (EventsUiState) obj;
        // Fields are compared one by one. The error is compared with its own equals, so two
        // distinct Throwable instances usually make states unequal.
        return Intrinsics.areEqual(this.events, other.events) && Intrinsics.areEqual(this.loadState, other.loadState) && this.refreshing == other.refreshing && Intrinsics.areEqual(this.error, other.error);
    }

    public int hashCode() {
        // The fields are combined in the order events, loadState, refreshing, error, multiplying
        // by 31 each time: ((e·31 + l)·31 + r)·31 + err. Here r is 1 or 0, and err is 0 when there
        // is no error.
        int result = (this.loadState.hashCode() + (this.events.hashCode() * 31)) * 31;
        int refreshingHash = this.refreshing ? 1 : 0;
        int combined = (result + refreshingHash) * 31;
        Throwable error = this.error;
        return combined + (error == null ? 0 : error.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("EventsUiState(events=");
        sb.append(this.events);
        sb.append(", loadState=");
        sb.append(this.loadState);
        sb.append(", refreshing=");
        sb.append(this.refreshing);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
