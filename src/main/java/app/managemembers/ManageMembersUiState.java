/*
 * Holds an immutable snapshot of the member management screen: the paging load state, the join
 * requests and members with their counts, one nullable slot each for an approve, reject and delete
 * confirmation, and the last error. Changes go through copy, which keeps each field whose mask bit
 * is set and takes the argument otherwise. The exception handlers use this to replace only
 * loadState and error. equals and hashCode cover all nine fields.
 */
package app.managemembers;

import java.util.ArrayList;
import java.util.List;

import agreeterms.ui.AppUtils;

import androidx.compose.animation.graphics.vector.HashingHelper;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class ManageMembersUiState {
    public final PagingLoadState loadState;
    public final List requestedUsers;
    /**
     * Stored separately from requestedUsers and not derived from it here, so the count and the
     * list size can differ.
     */
    public final int requestedUsersCount;
    public final List members;
    public final int membersCount;
    /**
     * This field and the two after it may be null, and hashCode adds nothing for a null one.
     */
    public final RequestedUser approveJoinRequestConfirmation;
    public final RequestedUser rejectJoinRequestConfirmation;
    public final MemberItem deleteMemberConfirmation;
    public final Throwable error;
    
    public ManageMembersUiState(
        PagingLoadState loadState,
        List requestedUsers,
        int requestedUsersCount,
        List members,
        int membersCount,
        RequestedUser approveJoinRequestConfirmation,
        RequestedUser rejectJoinRequestConfirmation,
        MemberItem deleteMemberConfirmation,
        Throwable error
    ) {
        // Only loadState and the two lists are checked. A null there fails construction, including
        // construction through copy.
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(requestedUsers, "requestedUsers");
        Intrinsics.checkNotNullParameter(members, "members");
        this.loadState = loadState;
        this.requestedUsers = requestedUsers;
        this.requestedUsersCount = requestedUsersCount;
        this.members = members;
        this.membersCount = membersCount;
        this.approveJoinRequestConfirmation = approveJoinRequestConfirmation;
        this.rejectJoinRequestConfirmation = rejectJoinRequestConfirmation;
        this.deleteMemberConfirmation = deleteMemberConfirmation;
        this.error = error;
    }
    
    // Each set bit of mask keeps the current value of the matching field, in declaration order
    public static ManageMembersUiState copy(
        ManageMembersUiState uiState,
        PagingLoadState loadState,
        List requestedUsers,
        int requestedUsersCount,
        ArrayList members,
        int membersCount,
        RequestedUser approveJoinRequestConfirmation,
        RequestedUser rejectJoinRequestConfirmation,
        MemberItem deleteMemberConfirmation,
        Throwable error,
        int mask
    ) {
        // Example: mask 254 keeps bits 2 to 128, from requestedUsers through
        // deleteMemberConfirmation, and clears bit 1 and bit 256, so loadState and error come from
        // the arguments. Mask 255 keeps everything but error. The members argument is typed
        // ArrayList but is stored as a List.
        ManageMembersUiState copied = new ManageMembersUiState(
            (mask & 1) != 0 ? uiState.loadState : loadState,
            (mask & 2) != 0 ? uiState.requestedUsers : requestedUsers,
            (mask & 4) != 0 ? uiState.requestedUsersCount : requestedUsersCount,
            (mask & 8) != 0 ? uiState.members : (List) members,
            (mask & 16) != 0 ? uiState.membersCount : membersCount,
            (mask & 32) != 0 ? uiState.approveJoinRequestConfirmation :
                approveJoinRequestConfirmation,
            (mask & 64) != 0 ? uiState.rejectJoinRequestConfirmation : 
                rejectJoinRequestConfirmation,
            (mask & 128) != 0 ? uiState.deleteMemberConfirmation : 
                deleteMemberConfirmation,
            (mask & 256) != 0 ? uiState.error : error
        );
        return copied;
    }
    
    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise fields are compared in declaration order,
        // and the first difference returns false; Intrinsics.areEqual treats two nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageMembersUiState)) {
            return false;
        }
        
        ManageMembersUiState otherState = (ManageMembersUiState) other;
        if (!Intrinsics.areEqual(this.loadState, otherState.loadState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedUsers, otherState.requestedUsers)) {
            return false;
        }
        if (this.requestedUsersCount != otherState.requestedUsersCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.members, otherState.members)) {
            return false;
        }
        if (this.membersCount != otherState.membersCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.approveJoinRequestConfirmation, 
                otherState.approveJoinRequestConfirmation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rejectJoinRequestConfirmation, 
                otherState.rejectJoinRequestConfirmation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteMemberConfirmation, 
                otherState.deleteMemberConfirmation)) {
            return false;
        }
        
        return Intrinsics.areEqual((Object) this.error, (Object) otherState.error);
    }
    
    @Override
    public final int hashCode() {
        // Starts from loadState's hash times 31, then folds in the two lists and the two counts
        // through HashingHelper.combineHash and combineIntHash, each called with multiplier 31.
        int result = this.loadState.hashCode() * 31;
        result = HashingHelper.combineHash(this.requestedUsers, result, 31);
        int requestedInt = this.requestedUsersCount;
        result = HashingHelper.combineIntHash(requestedInt, result, 31);
        result = HashingHelper.combineHash(this.members, result, 31);
        int membersInt = this.membersCount;
        result = HashingHelper.combineIntHash(membersInt, result, 31);
        // Each nullable confirmation adds its hash only when present, and then the total is
        // multiplied by 31, so a null one counts as 0. The error is added last, with no multiply
        // after it.
        result = this.approveJoinRequestConfirmation == null ? 
                result : result + this.approveJoinRequestConfirmation.hashCode();
        result *= 31;
        result = this.rejectJoinRequestConfirmation == null ? 
                result : result + this.rejectJoinRequestConfirmation.hashCode();
        result *= 31;
        result = this.deleteMemberConfirmation == null ? 
                result : result + this.deleteMemberConfirmation.hashCode();
        result *= 31;
        result = this.error == null ? result : result + this.error.hashCode();
        return result;
    }
    
    @Override
    public final String toString() {
        // Prints every field in declaration order. The error and the closing parenthesis go to
        // AppUtils.appendErrorAndBuild, which returns the finished string.
        StringBuilder sb = new StringBuilder();
        sb.append("ManageMembersUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", requestedUsers=");
        sb.append(this.requestedUsers);
        sb.append(", requestedUsersCount=");
        sb.append(this.requestedUsersCount);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", membersCount=");
        sb.append(this.membersCount);
        sb.append(", approveJoinRequestConfirmation=");
        sb.append((Object) this.approveJoinRequestConfirmation);
        sb.append(", rejectJoinRequestConfirmation=");
        sb.append((Object) this.rejectJoinRequestConfirmation);
        sb.append(", deleteMemberConfirmation=");
        sb.append((Object) this.deleteMemberConfirmation);
        String errorMsg = ", error=";
        sb.append(errorMsg);
        String result = AppUtils.appendErrorAndBuild(sb, this.error, ")");
        return result;
    }
}
