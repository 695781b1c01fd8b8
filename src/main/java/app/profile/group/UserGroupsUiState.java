/*
 * Immutable snapshot of the user-group screen: load state, rows, footer flag, three dialog slots,
 * a groups-loaded event and the last error. Changes are made by building a new instance through
 * copy$default and setting it on LiveData, and the value-based equals lets successive states be
 * compared.
 */
package app.profile.group;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoadState;

public final class UserGroupsUiState {
    public final Throwable error;
    /**
     * leaveDialog and cancelJoinRequestDialog each hold a UserGroupItem or null.
     */
    public final UserGroupItem leaveDialog;
    public final LoadState loadState;
    public final UserGroupItem cancelJoinRequestDialog;
    public final boolean footerVisible;
    /**
     * The Unit-typed fields can only be null or Unit, so all they carry is whether they are set.
     */
    public final Unit groupCautionsDialog;
    public final Unit groupsLoadedEvent;
    public final List<UserGroupItem> userGroupItems;

    public UserGroupsUiState(LoadState loadState2, List<UserGroupItem> list, boolean z, Unit unit, UserGroupItem userGroupItem, UserGroupItem userGroupItem2, Unit unit2, Throwable th) {
        // Only loadState and userGroupItems must be non-null; every other field may be null or
        // false.
        Intrinsics.checkNotNullParameter(loadState2, "loadState");
        Intrinsics.checkNotNullParameter(list, "userGroupItems");
        this.loadState = loadState2;
        this.userGroupItems = list;
        this.footerVisible = z;
        this.groupCautionsDialog = unit;
        this.leaveDialog = userGroupItem;
        this.cancelJoinRequestDialog = userGroupItem2;
        this.groupsLoadedEvent = unit2;
        this.error = th;
    }

    // Each bit of i keeps the matching field of userGroupsUiState instead of the given value.
    public static UserGroupsUiState copy$default(UserGroupsUiState userGroupsUiState, LoadState loadState2, ArrayList list, boolean z, Unit unit, UserGroupItem userGroupItem, UserGroupItem userGroupItem2, Unit unit2, Throwable th, int i) {
        // Bit values are 1 loadState, 2 userGroupItems, 4 footerVisible, 8 groupCautionsDialog, 16
        // leaveDialog, 32 cancelJoinRequestDialog, 64 groupsLoadedEvent and 128 error. For
        // example, mask 127 keeps the first seven fields and uses the given th, while mask 254
        // replaces only loadState.
        LoadState loadState3 = (i & 1) != 0 ? userGroupsUiState.loadState : loadState2;
        List list2 = (i & 2) != 0 ? userGroupsUiState.userGroupItems : list;
        boolean z2 = (i & 4) != 0 ? userGroupsUiState.footerVisible : z;
        Unit unit3 = (i & 8) != 0 ? userGroupsUiState.groupCautionsDialog : unit;
        UserGroupItem userGroupItem3 = (i & 16) != 0 ? userGroupsUiState.leaveDialog : userGroupItem;
        UserGroupItem userGroupItem4 = (i & 32) != 0 ? userGroupsUiState.cancelJoinRequestDialog : userGroupItem2;
        Unit unit4 = (i & 64) != 0 ? userGroupsUiState.groupsLoadedEvent : unit2;
        Throwable th2 = (i & 128) != 0 ? userGroupsUiState.error : th;
        // The check runs after merging, so a null argument is fine when its bit keeps the old
        // value but fails when its bit is clear.
        Intrinsics.checkNotNullParameter(loadState3, "loadState");
        Intrinsics.checkNotNullParameter(list2, "userGroupItems");
        return new UserGroupsUiState(loadState3, list2, z2, unit3, userGroupItem3, userGroupItem4, unit4, th2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserGroupsUiState)) {
            return false;
        }
        UserGroupsUiState userGroupsUiState = (UserGroupsUiState) obj;
        // loadState is compared by reference and the rest with null-aware equals, so the list
        // compares by content through UserGroupItem.equals. A change only to an item's
        // buttonEnabled or requestStatus therefore leaves two states equal.
        if (this.loadState != userGroupsUiState.loadState || !Intrinsics.areEqual(this.userGroupItems, userGroupsUiState.userGroupItems) || this.footerVisible != userGroupsUiState.footerVisible || !Intrinsics.areEqual(this.groupCautionsDialog, userGroupsUiState.groupCautionsDialog) || !Intrinsics.areEqual(this.leaveDialog, userGroupsUiState.leaveDialog) || !Intrinsics.areEqual(this.cancelJoinRequestDialog, userGroupsUiState.cancelJoinRequestDialog) || !Intrinsics.areEqual(this.groupsLoadedEvent, userGroupsUiState.groupsLoadedEvent) || !Intrinsics.areEqual(this.error, userGroupsUiState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Same field order as equals with a multiplier of 31; null fields and false each add 0.
        int g = (this.userGroupItems.hashCode() + this.loadState.hashCode() * 31) * 31;
        int i = this.footerVisible ? 1 : 0;
        int i2 = 0;
        int hashCode = this.groupCautionsDialog == null ? 0 : this.groupCautionsDialog.hashCode();
        int hashCode2 = this.leaveDialog == null ? 0 : this.leaveDialog.hashCode();
        int hashCode3 = this.cancelJoinRequestDialog == null ? 0 : this.cancelJoinRequestDialog.hashCode();
        int hashCode4 = this.groupsLoadedEvent == null ? 0 : this.groupsLoadedEvent.hashCode();
        if (this.error != null) {
            i2 = this.error.hashCode();
        }
        return ((((((g + i) * 31 + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31) + i2;
    }

    public UserGroupsUiState() {
        // The starting state is LOADING with no rows, the footer hidden and every optional field
        // null.
        this(LoadState.LOADING, EmptyList.INSTANCE, false, null, null, null, null, null);
    }

    public final String toString() {
        return "UserGroupsUiState(loadState=" + this.loadState + ", userGroupItems=" + this.userGroupItems + ", footerVisible=" + this.footerVisible + ", groupCautionsDialog=" + this.groupCautionsDialog + ", leaveDialog=" + this.leaveDialog + ", cancelJoinRequestDialog=" + this.cancelJoinRequestDialog + ", groupsLoadedEvent=" + this.groupsLoadedEvent + ", error=" + this.error + ")";
    }
}
