package app.group.members

import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of MembersUiState (a Java class), for its Kotlin callers. */
internal fun MembersUiState.copy(
    loadState: PagingLoadState = this.loadState,
    members: List<*> = this.members,
    membersCount: Int = this.membersCount,
    memberContainer: MemberItemState? = this.memberContainer,
    error: Throwable? = this.error,
) = MembersUiState(loadState, members, membersCount, memberContainer, error)
