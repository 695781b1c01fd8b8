package app.managemembers

import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of ManageMembersUiState (a Java class), for its Kotlin callers. */
fun ManageMembersUiState.copy(
    loadState: PagingLoadState = this.loadState,
    requestedUsers: List<*> = this.requestedUsers,
    requestedUsersCount: Int = this.requestedUsersCount,
    members: List<*> = this.members,
    membersCount: Int = this.membersCount,
    approveJoinRequestConfirmation: RequestedUser? = this.approveJoinRequestConfirmation,
    rejectJoinRequestConfirmation: RequestedUser? = this.rejectJoinRequestConfirmation,
    deleteMemberConfirmation: MemberItem? = this.deleteMemberConfirmation,
    error: Throwable? = this.error,
) = ManageMembersUiState(
    loadState, requestedUsers, requestedUsersCount, members, membersCount,
    approveJoinRequestConfirmation, rejectJoinRequestConfirmation, deleteMemberConfirmation, error,
)
