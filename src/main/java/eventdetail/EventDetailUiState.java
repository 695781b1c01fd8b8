/*
 * Immutable snapshot of the event detail screen: the event, its ranking and movie lists, the event
 * and movie-paging load states, a refresh flag and the last error. Changes go through
 * copy$default, which rebuilds the object with chosen fields replaced, and equals and hashCode
 * work over all seven fields, so two snapshots with the same content compare equal.
 */
package eventdetail;

import java.util.List;

import agreeterms.ui.AppUtils;
import app.editevent.EventUiModel;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class EventDetailUiState {
    /**
     * The only field without a null check, so it may be null.
     */
    public final Throwable error;
    public final EventUiModel event;
    public final List eventRanking;
    public final LoadState loadState;
    public final List movies;
    public final PagingLoadState moviesLoadState;
    public final boolean moviesRefreshing;

    public EventDetailUiState(EventUiModel event, List eventRanking, List movies, LoadState loadState, PagingLoadState moviesLoadState, boolean moviesRefreshing, Throwable error) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(eventRanking, "eventRanking");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(moviesLoadState, "moviesLoadState");
        this.event = event;
        this.eventRanking = eventRanking;
        this.movies = movies;
        this.loadState = loadState;
        this.moviesLoadState = moviesLoadState;
        this.moviesRefreshing = moviesRefreshing;
        this.error = error;
    }

    // Each set bit of mask keeps the matching property of state instead of the given value.
    public static EventDetailUiState copy$default(EventDetailUiState state, EventUiModel event, List eventRanking, List movies, LoadState loadState, PagingLoadState moviesLoadState, boolean moviesRefreshing, Throwable error, int mask) {
        // Bits: 1 event, 2 eventRanking, 4 movies, 8 loadState, 16 moviesLoadState, 32
        // moviesRefreshing, 64 error. Mask 15 keeps the first four and takes the passed values for
        // the other three.
        if ((mask & 1) != 0) {
            event = state.event;
        }
        if ((mask & 2) != 0) {
            eventRanking = state.eventRanking;
        }
        if ((mask & 4) != 0) {
            movies = state.movies;
        }
        if ((mask & 8) != 0) {
            loadState = state.loadState;
        }
        if ((mask & 16) != 0) {
            moviesLoadState = state.moviesLoadState;
        }
        if ((mask & 32) != 0) {
            moviesRefreshing = state.moviesRefreshing;
        }
        if ((mask & 64) != 0) {
            error = state.error;
        }
        // Checks run after substitution, so a null argument is accepted for a kept field but
        // throws for a replaced non-null one.
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(eventRanking, "eventRanking");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(moviesLoadState, "moviesLoadState");
        return new EventDetailUiState(event, eventRanking, movies, loadState, moviesLoadState, moviesRefreshing, error);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("EventDetailUiState(event=").append(this.event).append(", eventRanking=").append(this.eventRanking).append(", movies=").append(this.movies).append(", loadState=").append(this.loadState).append(", moviesLoadState=").append(this.moviesLoadState).append(", moviesRefreshing=").append(this.moviesRefreshing).append(", error=");
        // AppUtils.appendErrorAndBuild adds the error and the closing parenthesis and returns the
        // finished string.
        return AppUtils.appendErrorAndBuild(builder, this.error, ")");
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; a null error adds 0 and the
        // flag adds 1 or 0, matching the seven fields that equals compares.
        int result = this.event.hashCode() * 31;
        result = (this.eventRanking.hashCode() + result) * 31;
        result = (this.movies.hashCode() + result) * 31;
        result = (this.loadState.hashCode() + result) * 31;
        result = (this.moviesLoadState.hashCode() + result) * 31;
        result = (result + (this.moviesRefreshing ? 1 : 0)) * 31;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventDetailUiState)) {
            return false;
        }
        EventDetailUiState eventDetailUiState = (EventDetailUiState) other;
        if (!Intrinsics.areEqual(this.event, eventDetailUiState.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventRanking, eventDetailUiState.eventRanking)) {
            return false;
        }
        // loadState is compared by reference, the other fields through Intrinsics.areEqual, which
        // also copes with a null error.
        if (!Intrinsics.areEqual(this.movies, eventDetailUiState.movies) || this.loadState != eventDetailUiState.loadState) {
            return false;
        }
        if (Intrinsics.areEqual(this.moviesLoadState, eventDetailUiState.moviesLoadState) && this.moviesRefreshing == eventDetailUiState.moviesRefreshing) {
            return Intrinsics.areEqual(this.error, eventDetailUiState.error);
        }
        return false;
    }
}
