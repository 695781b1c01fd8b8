package app.profile.group

import jp.co.oblato.fenleno.data.entity.LoadState

/** The named-argument copy of [UserGroupsUiState], for its Kotlin callers. */
fun UserGroupsUiState.copy(
    loadState: LoadState = this.loadState,
    userGroupItems: List<UserGroupItem> = this.userGroupItems,
    footerVisible: Boolean = this.footerVisible,
    groupCautionsDialog: Unit? = this.groupCautionsDialog,
    leaveDialog: UserGroupItem? = this.leaveDialog,
    cancelJoinRequestDialog: UserGroupItem? = this.cancelJoinRequestDialog,
    groupsLoadedEvent: Unit? = this.groupsLoadedEvent,
    error: Throwable? = this.error,
) = UserGroupsUiState(loadState, userGroupItems, footerVisible, groupCautionsDialog, leaveDialog, cancelJoinRequestDialog, groupsLoadedEvent, error)
