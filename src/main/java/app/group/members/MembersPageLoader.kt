package app.group.members

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.members.MembersViewModel

/**
 * searchKeyword is the paging cursor. Null loads the group's members from the start, and a
 * non-null value fetches the page it points to.
 */
suspend fun MembersViewModel.loadMembersPage() {
    // Show the loading indicator for this page request.
    uiState.value = uiState.value.copy(loadState = PagingLoadState.Loading)

    val nextKeyword = searchKeyword
    val response = if (nextKeyword != null) {
        repository.getGroupMembersWithFollowingByIds(nextKeyword)
    } else {
        repository.getGroupMembersWithFollowing(
            savedStateHandle.get<Int>("group_id") ?: -1,
        )
    }

    // Map the raw API models into view state models for the UI layer.
    val mappedMembers = if (nextKeyword == null) {
        response.results.map(::MemberItemState)
    } else {
        // Later pages drop users already shown, matched by userId, and are placed after the
        // existing list.
        val existingMembers = uiState.value.members.filterIsInstance<MemberItemState>()
        val newMembers = response.results
            .map(::MemberItemState)
            .filter { candidate -> existingMembers.none { member -> member.userId == candidate.userId } }
        existingMembers + newMembers
    }

    // Persist paging progress and expose the updated member list.
    searchKeyword = response.next
    // NotLoading receives true once response.next is null, meaning there is no further page.
    uiState.value = uiState.value.copy(
        loadState = PagingLoadState.NotLoading(searchKeyword == null),
        members = mappedMembers,
        membersCount = response.count,
    )
}
