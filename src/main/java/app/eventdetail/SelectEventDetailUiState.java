/*
 * Holds an immutable snapshot of the event detail screen: the selected event, its movies and their
 * paging state, the event and join load states, group fields, a button flag and the last error.
 * Changes go through copy, which builds a new instance from a bitmask saying which fields to keep,
 * so handlers replace only the fields they mean to. equals and hashCode cover all eleven fields,
 * so two snapshots with the same values compare equal and hash alike.
 */
package app.eventdetail;

import java.util.List;

import agreeterms.ui.AppUtils;


import app.editevent.EventUiModel;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import kotlin.Unit;

public final class SelectEventDetailUiState {
    public final EventUiModel selectedEvent;
    public final List movies;
    public final LoadState loadState;
    /**
     * May be null, unlike loadState. EventDetailEffect reads it and acts only on SUCCESS.
     */
    public final LoadState joinState;
    public final PagingLoadState moviesLoadState;
    public final boolean moviesRefreshing;
    /**
     * May be null; hashCode counts a null name as 0.
     */
    public final String groupName;
    public final boolean isMember;
    /**
     * A nullable Unit, so equals and hashCode in effect see only whether it is present, since Unit
     * has a single instance.
     */
    public final Unit joinGroupDialog;
    public final boolean buttonEnabled;
    /**
     * May be null. SelectEventDetailExceptionHandler sets it to the failure it receives.
     */
    public final Throwable error;
    
    public SelectEventDetailUiState(
        EventUiModel selectedEvent,
        List movies,
        LoadState loadState,
        LoadState joinState,
        PagingLoadState moviesLoadState,
        boolean moviesRefreshing,
        String groupName,
        boolean isMember,
        Unit joinGroupDialog,
        boolean buttonEnabled,
        Throwable error
    ) {
        // Only these four references are checked; joinState, groupName, joinGroupDialog and error
        // may be null. A null among the four fails construction here, and this applies to every
        // copy as well.
        Intrinsics.checkNotNullParameter(selectedEvent, "selectedEvent");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(moviesLoadState, "moviesLoadState");
        
        this.selectedEvent = selectedEvent;
        this.movies = movies;
        this.loadState = loadState;
        this.joinState = joinState;
        this.moviesLoadState = moviesLoadState;
        this.moviesRefreshing = moviesRefreshing;
        this.groupName = groupName;
        this.isMember = isMember;
        this.joinGroupDialog = joinGroupDialog;
        this.buttonEnabled = buttonEnabled;
        this.error = error;
    }
    
    // Each set bit of mask keeps the current value of the matching field, in declaration order
    public static SelectEventDetailUiState copy(
        SelectEventDetailUiState uiState,
        EventUiModel selectedEvent,
        List movies,
        LoadState loadState,
        LoadState joinState,
        PagingLoadState moviesLoadState,
        boolean moviesRefreshing,
        String groupName,
        boolean isMember,
        Unit joinGroupDialog,
        boolean buttonEnabled,
        Throwable error,
        int mask
    ) {
        // Example: mask 1015 sets every bit from 1 to 512 except 8, so it keeps every field but
        // joinState and error, which come from the arguments. Clearing the bit of a checked field
        // while passing null for it fails in the constructor.
        EventUiModel resolvedEvent = (mask & 1) != 0 ? uiState.selectedEvent : selectedEvent;
        List resolvedMovies = (mask & 2) != 0 ? uiState.movies : movies;
        LoadState resolvedLoadState = (mask & 4) != 0 ? uiState.loadState : loadState;
        LoadState resolvedJoinState = (mask & 8) != 0 ? uiState.joinState : joinState;
        PagingLoadState resolvedMoviesLoadState = (mask & 16) != 0 ? 
            uiState.moviesLoadState : moviesLoadState;
        // The mask is read bit by bit, so any bits above 1024 have no effect.
        return new SelectEventDetailUiState(
            resolvedEvent,
            resolvedMovies,
            resolvedLoadState,
            resolvedJoinState,
            resolvedMoviesLoadState,
            (mask & 32) != 0 ? uiState.moviesRefreshing : moviesRefreshing,
            (mask & 64) != 0 ? uiState.groupName : groupName,
            (mask & 128) != 0 ? uiState.isMember : isMember,
            (mask & 256) != 0 ? uiState.joinGroupDialog : joinGroupDialog,
            (mask & 512) != 0 ? uiState.buttonEnabled : buttonEnabled,
            (mask & 1024) != 0 ? uiState.error : error
        );
    }
    
    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise every field is compared in declaration
        // order, and the first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectEventDetailUiState)) {
            return false;
        }
        
        SelectEventDetailUiState otherState = (SelectEventDetailUiState) other;
        if (!Intrinsics.areEqual(this.selectedEvent, otherState.selectedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movies, otherState.movies)) {
            return false;
        }
        // LoadState values are compared by reference. The other references go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.loadState != otherState.loadState) {
            return false;
        }
        if (this.joinState != otherState.joinState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moviesLoadState, otherState.moviesLoadState)) {
            return false;
        }
        if (this.moviesRefreshing != otherState.moviesRefreshing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, otherState.groupName)) {
            return false;
        }
        if (this.isMember != otherState.isMember) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinGroupDialog, otherState.joinGroupDialog)) {
            return false;
        }
        if (this.buttonEnabled != otherState.buttonEnabled) {
            return false;
        }
        Throwable error = this.error;
        
        return Intrinsics.areEqual(error, otherState.error);
    }
    
    @Override
    public final int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31, so
        // field order changes the result. The last field, error, is added without a final
        // multiply.
        int result = this.selectedEvent.hashCode() * 31;
        result = (this.movies.hashCode() + result) * 31;
        int loadStateHash = this.loadState.hashCode();
        result = (result + loadStateHash) * 31;
        
        LoadState joinState = this.joinState;
        // Nullable fields contribute 0 when null, and booleans contribute 1 or 0.
        result = (result + (joinState == null ? 0 : joinState.hashCode())) * 31;
        int moviesLoadStateHash = this.moviesLoadState.hashCode();
        result = (result + moviesLoadStateHash) * 31;
        int refreshingInt = this.moviesRefreshing ? 1 : 0;
        result = (result + refreshingInt) * 31;
        
        String groupName = this.groupName;
        result = (result + (groupName == null ? 0 : groupName.hashCode())) * 31;
        int membersInt = this.isMember ? 1 : 0;
        result = (result + membersInt) * 31;
        
        Unit joinGroupDialog = this.joinGroupDialog;
        result = (result + (joinGroupDialog == null ? 0 : joinGroupDialog.hashCode())) * 31;
        
        int buttonEnabledInt = this.buttonEnabled ? 1 : 0;
        result = (result + buttonEnabledInt) * 31;
        
        Throwable error = this.error;
        result += error == null ? 0 : error.hashCode();
        return result;
    }
    
    @Override
    public final String toString() {
        // Prints every field in declaration order. The error and the closing parenthesis are
        // handed to AppUtils.appendErrorAndBuild, which returns the finished string.
        StringBuilder sb = new StringBuilder("SelectEventDetailUiState(selectedEvent=");
        sb.append(this.selectedEvent);
        sb.append(", movies=");
        sb.append(this.movies);
        sb.append(", loadState=");
        sb.append(this.loadState);
        sb.append(", joinState=");
        sb.append(this.joinState);
        sb.append(", moviesLoadState=");
        sb.append(this.moviesLoadState);
        sb.append(", moviesRefreshing=");
        sb.append(this.moviesRefreshing);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(", isMember=");
        sb.append(this.isMember);
        sb.append(", joinGroupDialog=");
        sb.append(this.joinGroupDialog);
        sb.append(", buttonEnabled=");
        sb.append(this.buttonEnabled);
        sb.append(", error=");
        
        String s = AppUtils.appendErrorAndBuild(sb, this.error, ")");
        return s;
    }
}
