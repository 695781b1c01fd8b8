package app.groups

import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of [GroupsUiState], for its Kotlin callers. */
fun GroupsUiState.copy(
    listType: GroupSearchType = this.listType,
    loadState: PagingLoadState = this.loadState,
    groups: List<ResultGroup> = this.groups,
    searchResultCount: Int = this.searchResultCount,
    groupCautionsDialog: Unit? = this.groupCautionsDialog,
    leaveDialog: ResultGroup? = this.leaveDialog,
    cancelJoinRequestDialog: ResultGroup? = this.cancelJoinRequestDialog,
    error: Throwable? = this.error,
) = GroupsUiState(listType, loadState, groups, searchResultCount, groupCautionsDialog, leaveDialog, cancelJoinRequestDialog, error)
