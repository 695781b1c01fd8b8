/*
 * Immutable snapshot of the group list screen. It holds which list is shown, its paging load
 * state, the groups, a search result count, three optional dialogs and an optional error. Changes
 * go through copy with a keep-mask, and equals, hashCode and toString cover all eight fields. A
 * second constructor fills in defaults for a fresh screen.
 */
package app.groups;

import androidx.compose.animation.graphics.vector.HashingHelper;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class GroupsUiState {

    public final ResultGroup cancelJoinRequestDialog;

    public final Throwable error;

    public final List<ResultGroup> groups;

    /**
     * Since its type is Unit, this field is either null or Unit.INSTANCE, so it works as a
     * present-or-absent flag.
     */
    public final Unit groupCautionsDialog;

    public final ResultGroup leaveDialog;

    public final GroupSearchType listType;

    public final PagingLoadState loadState;

    public final int searchResultCount;
    /**
     * listType, loadState and groups must be non-null. searchResultCount may be any int, and the
     * dialog and error fields may be null.
     */
    public GroupsUiState(GroupSearchType groupSearchType, PagingLoadState pagingLoadState, List list, int n, Unit unit, ResultGroup resultGroup, ResultGroup resultGroup2, Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(groupSearchType, "listType");
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "groups");
        this.listType = groupSearchType;
        this.loadState = pagingLoadState;
        this.groups = list;
        this.searchResultCount = n;
        this.groupCautionsDialog = unit;
        this.leaveDialog = resultGroup;
        this.cancelJoinRequestDialog = resultGroup2;
        this.error = throwable;
    }

    // Each set bit of n2 keeps the current value of the matching field
    public static GroupsUiState copy(GroupsUiState groupsUiState, GroupSearchType groupSearchType, PagingLoadState pagingLoadState, List list, int n, Unit unit, ResultGroup resultGroup, ResultGroup resultGroup2, Throwable throwable, int n2) {
        // The bits of n2 map to fields in order: 1 listType, 2 loadState, 4 groups, 8
        // searchResultCount, 16 groupCautionsDialog, 32 leaveDialog, 64 cancelJoinRequestDialog,
        // 128 error. Example: n2 = 251 keeps everything except groups, which takes the list
        // argument.
        GroupSearchType listType;
        if ((n2 & 1) != 0) {
            listType = groupsUiState.listType;
        } else {
            listType = groupSearchType;
        }
        PagingLoadState loadState;
        if ((n2 & 2) != 0) {
            loadState = groupsUiState.loadState;
        } else {
            loadState = pagingLoadState;
        }
        List groups;
        if ((n2 & 4) != 0) {
            groups = groupsUiState.groups;
        } else {
            groups = list;
        }
        // With bit 8 clear the count comes from n even when it is 0, so passing 0 without the bit
        // resets the count.
        int searchResultCount = (n2 & 8) != 0 ? groupsUiState.searchResultCount : n;
        Unit groupCautionsDialog = (n2 & 16) != 0 ? groupsUiState.groupCautionsDialog : unit;
        ResultGroup leaveDialog = (n2 & 32) != 0 ? groupsUiState.leaveDialog : resultGroup;
        ResultGroup cancelJoinRequestDialog = (n2 & 64) != 0 ? groupsUiState.cancelJoinRequestDialog : resultGroup2;
        Throwable error = (n2 & 128) != 0 ? groupsUiState.error : throwable;
        // The null checks run after merging, so a null argument fails only when its keep bit is
        // clear.
        Intrinsics.checkNotNullParameter(listType, "listType");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(groups, "groups");
        return new GroupsUiState(listType, loadState, groups, searchResultCount, groupCautionsDialog, leaveDialog, cancelJoinRequestDialog, error);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupsUiState)) {
            return false;
        }
        GroupsUiState other = (GroupsUiState) object;
        // listType is compared by identity, which is exact for enum constants.
        if (this.listType != other.listType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadState, other.loadState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groups, other.groups)) {
            return false;
        }
        if (this.searchResultCount != other.searchResultCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupCautionsDialog, other.groupCautionsDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leaveDialog, other.leaveDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelJoinRequestDialog, other.cancelJoinRequestDialog)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        int result = this.listType.hashCode() * 31;
        result = (this.loadState.hashCode() + result) * 31;
        // groups and searchResultCount are folded in through HashingHelper; the nullable dialog
        // fields and error each add 0 when null.
        result = HashingHelper.listHashStep(this.groups, result, 31);
        result = HashingHelper.intHashStep(this.searchResultCount, result, 31);
        Unit groupCautionsDialog = this.groupCautionsDialog;
        result = (result + (groupCautionsDialog == null ? 0 : groupCautionsDialog.hashCode())) * 31;
        ResultGroup leaveDialog = this.leaveDialog;
        result = (result + (leaveDialog == null ? 0 : leaveDialog.hashCode())) * 31;
        ResultGroup cancelJoinRequestDialog = this.cancelJoinRequestDialog;
        result = (result + (cancelJoinRequestDialog == null ? 0 : cancelJoinRequestDialog.hashCode())) * 31;
        Throwable error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupsUiState(listType=");
        sb.append(this.listType);
        sb.append(", loadState=");
        sb.append(this.loadState);
        sb.append(", groups=");
        sb.append(this.groups);
        sb.append(", searchResultCount=");
        sb.append(this.searchResultCount);
        sb.append(", groupCautionsDialog=");
        sb.append(this.groupCautionsDialog);
        sb.append(", leaveDialog=");
        sb.append(this.leaveDialog);
        sb.append(", cancelJoinRequestDialog=");
        sb.append(this.cancelJoinRequestDialog);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Default constructor: bit 1 of n gives RECOMMENDED_GROUPS, bit 2 gives the Loading state, and
     * bit 4 replaces the list argument with an empty list. The count starts at 0, and the dialogs
     * and error start at null. Example: n = 7 yields recommended groups, loading and no groups,
     * whatever list is passed.
     */
    public GroupsUiState(List list, int n) {
        this((n & 1) != 0 ? GroupSearchType.RECOMMENDED_GROUPS : null, (n & 2) != 0 ? PagingLoadState.Loading.INSTANCE : null,
                (n & 4) != 0 ? EmptyList.INSTANCE : list, 0, null, null, null, null);
    }
}
