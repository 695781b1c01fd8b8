/*
 * Immutable holder for the group screen's state: load states, header text and counts, membership
 * and request status, members, live broadcast details, pending dialogs and events, and the last
 * error. A change is made by building a new instance with copy, passing a bit mask that chooses
 * which fields keep their current value. This lets a caller such as GroupErrorHandler change one
 * or two fields and carry the rest over. Equality, hashing and toString cover all 22 fields, and
 * getMembershipAction derives the action button from isAdmin and requestStatus.
 */
package app.group;

import agreeterms.ui.AppUtils;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive;
import jp.co.oblato.fenleno.group.detail.GroupActionButton2;
import jp.co.oblato.fenleno.group.detail.GroupTab;
import jp.co.oblato.fenleno.group.detail.LiveStatus;
import kotlin.Unit;

public final class GroupUiState {

    /**
     * Never null; the constructor and copy both check it.
     */
    public final LoadState loadState;
    public final boolean refreshing;
    public final GroupTab selectedPage;
    public final String name;
    public final String imageUrl;
    public final String description;
    /**
     * usersCount and userMoviesCount are plain ints with no range check, so zero or negative
     * values are accepted as given.
     */
    public final int usersCount;
    public final int userMoviesCount;
    public final boolean isAdmin;
    /**
     * May be null. getMembershipAction then yields NO_REQUEST, unless isAdmin is true.
     */
    public final GroupRequestStatus requestStatus;
    /**
     * GroupErrorHandler sets this to true for page indexes 0 to 2.
     */
    public final boolean actionButtonEnabled;
    /**
     * Never null, but may be empty. equals and hashCode use the list's own content-based equals
     * and hashCode.
     */
    public final List members;
    /**
     * Kept apart from loadState, so a failed member load can be recorded without changing the main
     * load state.
     */
    public final LoadState membersLoadState;
    public final BroadcastingLive broadcastingLive;
    public final boolean isEnableToBroadcastingLive;
    /**
     * Unit has a single value, so these Unit fields carry no data; only whether each one is null
     * or set matters.
     */
    public final Unit navigateToGroupSettingsEvent;
    public final Unit groupCautionsDialog;
    public final Unit leaveDialog;
    public final Unit cancelJoinRequestDialog;
    /**
     * Unlike the Unit fields, this carries a LiveStatus value, and it may be null.
     */
    public final LiveStatus startLiveDialog;
    public final Unit connectSmsDialog;
    /**
     * Nullable; GroupErrorHandler fills it with the exception from a failed coroutine.
     */
    public final Throwable error;

    /**
     * Throws Kotlin's null-parameter exception if any of the seven checked references is null. The
     * remaining reference fields may be null.
     */
    public GroupUiState(LoadState loadState, boolean refreshing, GroupTab selectedPage, String name, String imageUrl, String description,
                        int usersCount, int userMoviesCount, boolean isAdmin, GroupRequestStatus requestStatus, boolean actionButtonEnabled, List members, LoadState membersLoadState,
                        BroadcastingLive broadcastingLive, boolean isEnableToBroadcastingLive, Unit navigateToGroupSettingsEvent, Unit groupCautionsDialog, Unit leaveDialog, Unit cancelJoinRequestDialog, LiveStatus startLiveDialog, Unit connectSmsDialog, Throwable error) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(selectedPage, "selectedPage");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(members, "members");
        Intrinsics.checkNotNullParameter(membersLoadState, "membersLoadState");
        this.loadState = loadState;
        this.refreshing = refreshing;
        this.selectedPage = selectedPage;
        this.name = name;
        this.imageUrl = imageUrl;
        this.description = description;
        this.usersCount = usersCount;
        this.userMoviesCount = userMoviesCount;
        this.isAdmin = isAdmin;
        this.requestStatus = requestStatus;
        this.actionButtonEnabled = actionButtonEnabled;
        this.members = members;
        this.membersLoadState = membersLoadState;
        this.broadcastingLive = broadcastingLive;
        this.isEnableToBroadcastingLive = isEnableToBroadcastingLive;
        this.navigateToGroupSettingsEvent = navigateToGroupSettingsEvent;
        this.groupCautionsDialog = groupCautionsDialog;
        this.leaveDialog = leaveDialog;
        this.cancelJoinRequestDialog = cancelJoinRequestDialog;
        this.startLiveDialog = startLiveDialog;
        this.connectSmsDialog = connectSmsDialog;
        this.error = error;
    }

    /**
     * isAdmin wins: when true the result is GROUP_SETTINGS, whatever requestStatus holds.
     * Otherwise ALREADY_MEMBER and REQUESTED map to buttons of the same name, and any other
     * status, null included, gives NO_REQUEST. For example, isAdmin false with REQUESTED gives
     * REQUESTED.
     */
    public final GroupActionButton2 getMembershipAction() {
        return this.isAdmin ? GroupActionButton2.GROUP_SETTINGS : this.requestStatus == GroupRequestStatus.ALREADY_MEMBER ? GroupActionButton2.ALREADY_MEMBER : this.requestStatus == GroupRequestStatus.REQUESTED ? GroupActionButton2.REQUESTED : GroupActionButton2.NO_REQUEST;
    }

    // Copies state, taking each field whose bit is set in mask from state instead of the given value.
    public static GroupUiState copy(GroupUiState state, LoadState loadState, boolean refreshing, GroupTab selectedPage, String name,
                                    String imageUrl, String description, int usersCount, int userMoviesCount, boolean isAdmin, GroupRequestStatus requestStatus, boolean actionButtonEnabled, ArrayList members,
                                    LoadState membersLoadState, BroadcastingLive broadcastingLive, boolean isEnableToBroadcastingLive, Unit navigateToGroupSettingsEvent,
                                    Unit groupCautionsDialog, Unit leaveDialog, Unit cancelJoinRequestDialog, LiveStatus startLiveDialog, Unit connectSmsDialog, Throwable error, int mask) {
        // Bits follow field declaration order, from 0x1 for loadState to 0x200000 for error. For
        // example, mask 2097150 sets every bit but 0x1 and 0x200000, so only loadState and error
        // come from the arguments.
        LoadState newLoadState = (mask & 1) != 0 ? state.loadState : loadState;
        boolean newRefreshing = (mask & 2) != 0 ? state.refreshing : refreshing;
        GroupTab newSelectedPage = (mask & 4) != 0 ? state.selectedPage : selectedPage;
        String newName = (mask & 8) != 0 ? state.name : name;
        String newImageUrl = (mask & 0x10) != 0 ? state.imageUrl : imageUrl;
        String newDescription = (mask & 0x20) != 0 ? state.description : description;
        int newUsersCount = (mask & 0x40) != 0 ? state.usersCount : usersCount;
        int newUserMoviesCount = (mask & 0x80) != 0 ? state.userMoviesCount : userMoviesCount;
        boolean newIsAdmin = (mask & 0x100) != 0 ? state.isAdmin : isAdmin;
        GroupRequestStatus newRequestStatus = (mask & 0x200) != 0 ? state.requestStatus : requestStatus;
        boolean newActionButtonEnabled = (mask & 0x400) != 0 ? state.actionButtonEnabled : actionButtonEnabled;
        List newMembers = (mask & 0x800) != 0 ? state.members : members;
        LoadState newMembersLoadState = (mask & 0x1000) != 0 ? state.membersLoadState : membersLoadState;
        BroadcastingLive newBroadcastingLive = (mask & 0x2000) != 0 ? state.broadcastingLive : broadcastingLive;
        boolean newIsEnableToBroadcastingLive = (mask & 0x4000) != 0 ? state.isEnableToBroadcastingLive : isEnableToBroadcastingLive;
        Unit newNavigateToGroupSettingsEvent = (mask & 0x8000) != 0 ? state.navigateToGroupSettingsEvent : navigateToGroupSettingsEvent;
        Unit newGroupCautionsDialog = (mask & 0x10000) != 0 ? state.groupCautionsDialog : groupCautionsDialog;
        Unit newLeaveDialog = (mask & 0x20000) != 0 ? state.leaveDialog : leaveDialog;
        Unit newCancelJoinRequestDialog = (mask & 0x40000) != 0 ? state.cancelJoinRequestDialog : cancelJoinRequestDialog;
        LiveStatus newStartLiveDialog = (mask & 0x80000) != 0 ? state.startLiveDialog : startLiveDialog;
        Unit newConnectSmsDialog = (mask & 0x100000) != 0 ? state.connectSmsDialog : connectSmsDialog;
        Throwable newError = (mask & 0x200000) != 0 ? state.error : error;
        // The checks run on the chosen values, so a null argument is harmless when its bit is set.
        // It fails only if that value is actually used.
        Intrinsics.checkNotNullParameter(newLoadState, "loadState");
        Intrinsics.checkNotNullParameter(newSelectedPage, "selectedPage");
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newImageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(newDescription, "description");
        Intrinsics.checkNotNullParameter(newMembers, "members");
        Intrinsics.checkNotNullParameter(newMembersLoadState, "membersLoadState");
        return new GroupUiState(newLoadState, newRefreshing, newSelectedPage, newName, newImageUrl, newDescription, newUsersCount,
                newUserMoviesCount, newIsAdmin, newRequestStatus, newActionButtonEnabled, newMembers, newMembersLoadState,
                newBroadcastingLive, newIsEnableToBroadcastingLive, newNavigateToGroupSettingsEvent, newGroupCautionsDialog,
                newLeaveDialog, newCancelJoinRequestDialog, newStartLiveDialog, newConnectSmsDialog, newError);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupUiState)) {
            return false;
        }
        // loadState, selectedPage, requestStatus and membersLoadState are compared by reference
        // with !=, not through areEqual.
        GroupUiState groupUiState = (GroupUiState) obj;
        // ints and booleans are compared directly. All other reference fields go through Intrinsics.areEqual, in
        // the same order hashCode uses.
        if (this.loadState != groupUiState.loadState || this.refreshing != groupUiState.refreshing || this.selectedPage != groupUiState.selectedPage || !Intrinsics.areEqual(this.name, groupUiState.name) || !Intrinsics.areEqual(this.imageUrl, groupUiState.imageUrl) || !Intrinsics.areEqual(this.description, groupUiState.description) || this.usersCount != groupUiState.usersCount || this.userMoviesCount != groupUiState.userMoviesCount || this.isAdmin != groupUiState.isAdmin || this.requestStatus != groupUiState.requestStatus || this.actionButtonEnabled != groupUiState.actionButtonEnabled || !Intrinsics.areEqual(this.members, groupUiState.members) || this.membersLoadState != groupUiState.membersLoadState || !Intrinsics.areEqual(this.broadcastingLive, groupUiState.broadcastingLive) || this.isEnableToBroadcastingLive != groupUiState.isEnableToBroadcastingLive || !Intrinsics.areEqual(this.navigateToGroupSettingsEvent, groupUiState.navigateToGroupSettingsEvent) || !Intrinsics.areEqual(this.groupCautionsDialog, groupUiState.groupCautionsDialog) || !Intrinsics.areEqual(this.leaveDialog, groupUiState.leaveDialog) || !Intrinsics.areEqual(this.cancelJoinRequestDialog, groupUiState.cancelJoinRequestDialog) || !Intrinsics.areEqual(this.startLiveDialog, groupUiState.startLiveDialog) || !Intrinsics.areEqual(this.connectSmsDialog, groupUiState.connectSmsDialog) || !Intrinsics.areEqual(this.error, groupUiState.error)) {
            return false;
        }
        return true;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final List getMembers() {
        return this.members;
    }

    public final LoadState getMembersLoadState() {
        return this.membersLoadState;
    }

    public final String getName() {
        return this.name;
    }

    public final int getUserMoviesCount() {
        return this.userMoviesCount;
    }

    public final int getUsersCount() {
        return this.usersCount;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash in declaration order and multiplies by 31, with int
        // overflow wrapping. Booleans add 1 or 0 and nullable fields add 0 when null, so instances
        // that are equal under equals hash the same. The seven fields checked in the constructor
        // are hashed without a null test.
        int hashCode = this.loadState.hashCode() * 31;
        int hashCode2 = (hashCode + (this.refreshing ? 1 : 0)) * 31;
        int hashCode3 = (this.selectedPage.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.name.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.imageUrl.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.description.hashCode() + hashCode5) * 31;
        int hashCode7 = (Integer.hashCode(this.usersCount) + hashCode6) * 31;
        int hashCode8 = (Integer.hashCode(this.userMoviesCount) + hashCode7) * 31;
        int hashCode9 = (hashCode8 + (this.isAdmin ? 1 : 0)) * 31;
        int hashCode10 = (hashCode9 + (this.requestStatus == null ? 0 : this.requestStatus.hashCode())) * 31;
        int hashCode11 = (hashCode10 + (this.actionButtonEnabled ? 1 : 0)) * 31;
        int hashCode12 = (this.members.hashCode() + hashCode11) * 31;
        int hashCode13 = (this.membersLoadState.hashCode() + hashCode12) * 31;
        int hashCode14 = (hashCode13 + (this.broadcastingLive == null ? 0 : this.broadcastingLive.hashCode())) * 31;
        int hashCode15 = (hashCode14 + (this.isEnableToBroadcastingLive ? 1 : 0)) * 31;
        Unit navigateEvent = this.navigateToGroupSettingsEvent;
        int hashCode16 = (hashCode15 + (navigateEvent == null ? 0 : navigateEvent.hashCode())) * 31;
        Unit cautionsDialog = this.groupCautionsDialog;
        int hashCode17 = (hashCode16 + (cautionsDialog == null ? 0 : cautionsDialog.hashCode())) * 31;
        Unit leave = this.leaveDialog;
        int hashCode18 = (hashCode17 + (leave == null ? 0 : leave.hashCode())) * 31;
        Unit cancelDialog = this.cancelJoinRequestDialog;
        int hashCode19 = (hashCode18 + (cancelDialog == null ? 0 : cancelDialog.hashCode())) * 31;
        int hashCode20 = (hashCode19 + (this.startLiveDialog == null ? 0 : this.startLiveDialog.hashCode())) * 31;
        Unit smsDialog = this.connectSmsDialog;
        int hashCode21 = (hashCode20 + (smsDialog == null ? 0 : smsDialog.hashCode())) * 31;
        return hashCode21 + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists each field as name=value in declaration order. It then passes the builder, the
        // error and the closing ")" to AppUtils.appendErrorAndBuild to finish the string.
        StringBuilder builder = new StringBuilder("GroupUiState(loadState=").append(this.loadState).append(", refreshing=").append(this.refreshing).append(", selectedPage=").append(this.selectedPage).append(", name=").append(this.name).append(", imageUrl=").append(this.imageUrl).append(", description=").append(this.description).append(", usersCount=").append(this.usersCount).append(", userMoviesCount=").append(this.userMoviesCount).append(", isAdmin=").append(this.isAdmin).append(", requestStatus=").append(this.requestStatus).append(", actionButtonEnabled=").append(this.actionButtonEnabled).append(", members=").append(this.members).append(", membersLoadState=").append(this.membersLoadState).append(", broadcastingLive=").append(this.broadcastingLive).append(", isEnableToBroadcastingLive=").append(this.isEnableToBroadcastingLive).append(", navigateToGroupSettingsEvent=").append(this.navigateToGroupSettingsEvent).append(", groupCautionsDialog=").append(this.groupCautionsDialog).append(", leaveDialog=").append(this.leaveDialog).append(", cancelJoinRequestDialog=").append(this.cancelJoinRequestDialog).append(", startLiveDialog=").append(this.startLiveDialog).append(", connectSmsDialog=").append(this.connectSmsDialog).append(", error=");
        return AppUtils.appendErrorAndBuild(builder, this.error, ")");
    }
}
