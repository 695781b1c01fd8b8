/*
 * Immutable value for the event ranking screen, compared, hashed and printed field by field. New
 * states are made by copy$default, which starts from an existing instance and takes from the
 * arguments only the fields whose mask bit is clear. Both the constructor and copy$default reject
 * null for users, eventRanking and loadState; the other two reference fields may be null.
 */
package app.garnera;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class SetEventRankingUiState {

    /**
     * Raw List, so its element type is not checked here.
     */
    public final List users;

    /**
     * Stored separately from users; nothing here keeps it equal to users.size().
     */
    public final int usersCount;

    public final List eventRanking;

    public final PagingLoadState loadState;

    /**
     * Nullable; equals and hashCode treat null as a normal value.
     */
    public final User setGarneRaDialog;

    public final Throwable error;

    /**
     * PreviousEntrySuccessSetter passes this flag back to the previous screen as is_success.
     */
    public final boolean isUpdated;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetEventRankingUiState)) {
            return false;
        }
        SetEventRankingUiState setEventRankingUiState = (SetEventRankingUiState) other;
        // Intrinsics.areEqual treats two nulls as equal, so two states that both lack a dialog
        // user or an error still compare equal, and their hashes also match.
        return Intrinsics.areEqual(this.users, setEventRankingUiState.users) && this.usersCount == setEventRankingUiState.usersCount && Intrinsics.areEqual(this.eventRanking, setEventRankingUiState.eventRanking) && Intrinsics.areEqual(this.loadState, setEventRankingUiState.loadState) && Intrinsics.areEqual(this.setGarneRaDialog, setEventRankingUiState.setGarneRaDialog) && Intrinsics.areEqual(this.error, setEventRankingUiState.error) && this.isUpdated == setEventRankingUiState.isUpdated;
    }

    public final int hashCode() {
        // hashCode calls users, eventRanking and loadState directly, so those three must never be
        // null. Only setGarneRaDialog and error may be null, and they hash as 0.
        int loadStateHash = (this.loadState.hashCode() + (this.eventRanking.hashCode() + (Integer.hashCode(this.usersCount) + this.users.hashCode() * 31) * 31) * 31) * 31;
        User user = this.setGarneRaDialog;
        int dialogHash = (loadStateHash + (user == null ? 0 : user.hashCode())) * 31;
        Throwable lastError = this.error;
        // Fields are chained with 31 in declaration order, and isUpdated adds 1 or 0 last.
        // Changing the field order changes every hash value.
        return (this.isUpdated ? 1 : 0) + ((dialogHash + (lastError != null ? lastError.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "SetEventRankingUiState(users=" + this.users + ", usersCount=" + this.usersCount + ", eventRanking=" + this.eventRanking + ", loadState=" + this.loadState + ", setGarneRaDialog=" + this.setGarneRaDialog + ", error=" + this.error + ", isUpdated=" + this.isUpdated + ")";
    }

    /**
     * Each of the three checks throws before any field is set, so no instance ever holds a null
     * list or load state.
     */
    public SetEventRankingUiState(List users, int usersCount, List eventRanking, PagingLoadState loadState, User setGarneRaDialog, Throwable error, boolean isUpdated) {
        Intrinsics.checkNotNullParameter(users, "users");
        Intrinsics.checkNotNullParameter(eventRanking, "eventRanking");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        this.users = users;
        this.usersCount = usersCount;
        this.eventRanking = eventRanking;
        this.loadState = loadState;
        this.setGarneRaDialog = setGarneRaDialog;
        this.error = error;
        this.isUpdated = isUpdated;
    }

    /**
     * Each set bit in mask keeps the field from state and ignores the argument: 1 users, 2
     * usersCount, 4 eventRanking, 8 loadState, 16 setGarneRaDialog, 32 error, 64 isUpdated. For
     * example 87 = 64+16+4+2+1, which replaces only loadState and error.
     */
    public static SetEventRankingUiState copy$default(SetEventRankingUiState state, List users, int usersCount, List eventRanking, PagingLoadState loadState, User setGarneRaDialog, Throwable error, boolean isUpdated, int mask) {
        if ((mask & 1) != 0) {
            users = state.users;
        }
        if ((mask & 2) != 0) {
            usersCount = state.usersCount;
        }
        if ((mask & 4) != 0) {
            eventRanking = state.eventRanking;
        }
        if ((mask & 8) != 0) {
            loadState = state.loadState;
        }
        if ((mask & 16) != 0) {
            setGarneRaDialog = state.setGarneRaDialog;
        }
        if ((mask & 32) != 0) {
            error = state.error;
        }
        if ((mask & 64) != 0) {
            isUpdated = state.isUpdated;
        }
        // With mask 0 no field of state is read above, so this call is what makes a null state
        // throw.
        state.getClass();
        // The checks run after merging, so a null argument is accepted when its mask bit keeps the
        // stored value. For example, both exception handlers pass null users with bit 1 set.
        Intrinsics.checkNotNullParameter(users, "users");
        Intrinsics.checkNotNullParameter(eventRanking, "eventRanking");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return new SetEventRankingUiState(users, usersCount, eventRanking, loadState, setGarneRaDialog, error, isUpdated);
    }
}
