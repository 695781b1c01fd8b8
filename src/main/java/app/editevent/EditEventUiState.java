/*
 * Immutable snapshot of the edit-event screen: the event, its ranking and movie lists, and three
 * optional dialog markers. It also holds load states for the event, movie paging, update and
 * delete, plus a refresh flag and the last error. Changes go through copy, which takes a bitmask
 * telling which fields to keep from an existing state. equals, hashCode and toString each cover
 * all twelve fields.
 */
package app.editevent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class EditEventUiState {
    public final EventUiModel event;
    public final List eventRanking;
    /**
     * Nullable, as are updateState, deleteState and the three dialog fields. Only the five fields
     * checked in the constructor must be non-null.
     */
    public final Throwable error;
    public final LoadState loadState;
    public final LoadState deleteState;
    public final LoadState updateState;
    public final List movies;
    /**
     * Each dialog field can only hold null or Unit.INSTANCE, so it works as a presence flag.
     */
    public final Unit deleteEventDialog;
    public final Unit holdingPeriodDialog;
    public final Unit judgeAtDialog;
    public final boolean moviesRefreshing;
    public final PagingLoadState moviesLoadState;

    public EditEventUiState(
            EventUiModel event,
            List eventRanking,
            List movies,
            Unit deleteEventDialog,
            Unit holdingPeriodDialog,
            Unit judgeAtDialog,
            LoadState loadState,
            PagingLoadState moviesLoadState,
            boolean moviesRefreshing,
            LoadState updateState,
            LoadState deleteState,
            Throwable error) {
        // Rejects null for the five required fields, naming the parameter in the exception; the
        // other seven fields are left unchecked.
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(eventRanking, "eventRanking");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(moviesLoadState, "moviesLoadState");
        this.event = event;
        this.eventRanking = eventRanking;
        this.movies = movies;
        this.deleteEventDialog = deleteEventDialog;
        this.holdingPeriodDialog = holdingPeriodDialog;
        this.judgeAtDialog = judgeAtDialog;
        this.loadState = loadState;
        this.moviesLoadState = moviesLoadState;
        this.moviesRefreshing = moviesRefreshing;
        this.updateState = updateState;
        this.deleteState = deleteState;
        this.error = error;
    }

    public final int hashCode() {
        // A 31-multiplier chain over the fields in constructor order: each step adds a field's
        // hash and multiplies by 31. Null fields add 0, and moviesRefreshing adds 1 or 0. Int
        // overflow wraps silently. It covers the same twelve fields that equals compares, so equal
        // states hash alike.
        int hashCode = (this.movies.hashCode() + (this.eventRanking.hashCode() + this.event.hashCode() * 31) * 31) * 31;
        Unit unit = this.deleteEventDialog;
        int hashCode2 = (hashCode + (unit == null ? 0 : unit.hashCode())) * 31;
        Unit unit2 = this.holdingPeriodDialog;
        int hashCode3 = (hashCode2 + (unit2 == null ? 0 : unit2.hashCode())) * 31;
        Unit unit3 = this.judgeAtDialog;
        int hashCode4 = (((hashCode3 + (unit3 == null ? 0 : unit3.hashCode())) * 31) + this.loadState.hashCode()) * 31;
        int hashCode5 = (((hashCode4 + this.moviesLoadState.hashCode()) * 31) + (this.moviesRefreshing ? 1 : 0)) * 31;
        int hashCode6 = (hashCode5 + (this.updateState == null ? 0 : this.updateState.hashCode())) * 31;
        int hashCode7 = (hashCode6 + (this.deleteState == null ? 0 : this.deleteState.hashCode())) * 31;
        return hashCode7 + (this.error != null ? this.error.hashCode() : 0);
    }

    /**
     * Each bit of i10 keeps one field from state instead of the argument: 1 event, 2 eventRanking,
     * 4 movies, 8 deleteEventDialog, 16 holdingPeriodDialog, 32 judgeAtDialog, 64 loadState, 128
     * moviesLoadState, 256 moviesRefreshing, 512 updateState, 1024 deleteState, 2048 error. For
     * example, 4095 reproduces state unchanged, and 4031 (all but 64) replaces only loadState. A
     * required field whose bit is clear must be passed non-null or the checks below throw.
     */
    public static EditEventUiState copy(EditEventUiState state, EventUiModel eventUiModel, List eventRanking, List movies, Unit unit, Unit unit2, Unit unit3, LoadState loadState, PagingLoadState moviesLoadState, boolean moviesRefreshing, LoadState loadState2, LoadState loadState3, Throwable th, int i10) {
        if ((i10 & 1) != 0) {
            eventUiModel = state.event;
        }
        if ((i10 & 2) != 0) {
            eventRanking = state.eventRanking;
        }
        if ((i10 & 4) != 0) {
            movies = state.movies;
        }
        if ((i10 & 8) != 0) {
            unit = state.deleteEventDialog;
        }
        if ((i10 & 16) != 0) {
            unit2 = state.holdingPeriodDialog;
        }
        if ((i10 & 32) != 0) {
            unit3 = state.judgeAtDialog;
        }
        if ((i10 & 64) != 0) {
            loadState = state.loadState;
        }
        if ((i10 & 128) != 0) {
            moviesLoadState = state.moviesLoadState;
        }
        if ((i10 & 256) != 0) {
            moviesRefreshing = state.moviesRefreshing;
        }
        if ((i10 & 512) != 0) {
            loadState2 = state.updateState;
        }
        if ((i10 & 1024) != 0) {
            loadState3 = state.deleteState;
        }
        if ((i10 & 2048) != 0) {
            th = state.error;
        }
        // Throws NullPointerException when state is null, even if no bit is set and no field of it
        // was read.
        state.getClass();
        Intrinsics.checkNotNullParameter(eventUiModel, "event");
        Intrinsics.checkNotNullParameter(eventRanking, "eventRanking");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(moviesLoadState, "moviesLoadState");
        return new EditEventUiState(eventUiModel, eventRanking, movies, unit, unit2, unit3, loadState, moviesLoadState, moviesRefreshing, loadState2, loadState3, th);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditEventUiState)) {
            return false;
        }
        EditEventUiState editEventUiState = (EditEventUiState) obj;
        if (!Intrinsics.areEqual(this.event, editEventUiState.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventRanking, editEventUiState.eventRanking)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movies, editEventUiState.movies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteEventDialog, editEventUiState.deleteEventDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holdingPeriodDialog, editEventUiState.holdingPeriodDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.judgeAtDialog, editEventUiState.judgeAtDialog)) {
            return false;
        }
        // The three LoadState fields are compared by reference with != rather than equals.
        if (this.loadState != editEventUiState.loadState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moviesLoadState, editEventUiState.moviesLoadState)) {
            return false;
        }
        if (this.moviesRefreshing != editEventUiState.moviesRefreshing) {
            return false;
        }
        if (this.updateState != editEventUiState.updateState) {
            return false;
        }
        if (this.deleteState != editEventUiState.deleteState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, editEventUiState.error)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        // Prints every field in constructor order, including the throwable's text.
        return "EditEventUiState(event=" + this.event + ", eventRanking=" + this.eventRanking + ", movies=" + this.movies + ", deleteEventDialog=" + this.deleteEventDialog + ", holdingPeriodDialog=" + this.holdingPeriodDialog + ", judgeAtDialog=" + this.judgeAtDialog + ", loadState=" + this.loadState + ", moviesLoadState=" + this.moviesLoadState + ", moviesRefreshing=" + this.moviesRefreshing + ", updateState=" + this.updateState + ", deleteState=" + this.deleteState + ", error=" + this.error + ")";
    }
}
