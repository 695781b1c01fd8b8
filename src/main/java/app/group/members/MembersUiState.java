/*
 * Immutable UI state for a members list: load state, the member list, a member count, an optional
 * member item state and an optional error. Instances are replaced rather than changed, through the
 * constructor or copy$default, and equals, hashCode and toString all cover the same five fields,
 * so two states with equal fields compare and hash alike.
 */
package app.group.members;

import agreeterms.ui.AppUtils;
import androidx.compose.animation.graphics.vector.HashingHelper;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import java.util.ArrayList;
import java.util.List;

public final class MembersUiState {
    public final PagingLoadState loadState;
    public final List members;
    public final int membersCount;
    public final MemberItemState memberContainer;
    public final Throwable error;

    /**
     * loadState and the list throw on null through checkNotNullParameter; memberContainer and th
     * may be null.
     */
    public MembersUiState(PagingLoadState loadState, List list, int i, MemberItemState memberContainer, Throwable th) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "members");
        this.loadState = loadState;
        this.members = list;
        this.membersCount = i;
        this.memberContainer = memberContainer;
        this.error = th;
    }

    /**
     * Each set bit of i2 keeps the current value instead of the argument: 1 loadState, 2 members,
     * 4 membersCount, 8 memberContainer, 16 error. For example i2 = 6 keeps this state's list and
     * count while taking loadState, memberContainer and error from the arguments.
     */
    public static MembersUiState copy$default(MembersUiState membersUiState, PagingLoadState loadState, ArrayList members, int i, MemberItemState memberContainer, Throwable error, int i2) {
        if ((i2 & 1) != 0) {
            loadState = membersUiState.loadState;
        }
        List list = members;
        if ((i2 & 2) != 0) {
            list = membersUiState.members;
        }
        int i4 = i;
        if ((i2 & 4) != 0) {
            i4 = membersUiState.membersCount;
        }
        MemberItemState itemState = memberContainer;
        if ((i2 & 8) != 0) {
            itemState = membersUiState.memberContainer;
        }
        Throwable th = error;
        if ((i2 & 16) != 0) {
            th = membersUiState.error;
        }
        // Throws NullPointerException when membersUiState is null, before any new state is built.
        membersUiState.getClass();
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "members");
        return new MembersUiState(loadState, list, i4, itemState, th);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.loadState.hashCode() * 31;
        // Folds members and then membersCount into the running hash with multiplier 31 through
        // HashingHelper.
        int iHashInt = HashingHelper.hashInt(this.membersCount, HashingHelper.hashList(this.members, iHashCode, 31), 31);
        MemberItemState itemState = this.memberContainer;
        // A null memberContainer or error contributes 0, matching equals, which treats two nulls
        // as equal.
        int iHashCode2 = (iHashInt + (itemState == null ? 0 : itemState.hashCode())) * 31;
        return iHashCode2 + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MembersUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", membersCount=");
        sb.append(this.membersCount);
        // memberContainer is printed under the label followMessageDialog.
        sb.append(", followMessageDialog=");
        sb.append(this.memberContainer);
        sb.append(", error=");
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembersUiState)) {
            return false;
        }
        MembersUiState membersUiState = (MembersUiState) obj;
        if (!Intrinsics.areEqual(this.loadState, membersUiState.loadState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.members, membersUiState.members)) {
            return false;
        }
        if (this.membersCount != membersUiState.membersCount || !Intrinsics.areEqual(this.memberContainer, membersUiState.memberContainer)) {
            return false;
        }
        Throwable th2 = membersUiState.error;
        return Intrinsics.areEqual(this.error, th2);
    }
}
