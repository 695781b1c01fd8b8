/*
 * Approves one pending join request on the server, then patches the local UI state without
 * refetching: the user leaves the request list and is appended as a member who is not the current
 * user.
 */
package app.managemembers

import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel

suspend fun approveJoinRequest(
    item: RequestedUser,
    viewModel: ManageMembersViewModel,
    groupId: Int
) {
    // Cleared before the network call, so the item already reads as disabled while the request
    // runs.
    item.approveEnabled.value = false
    viewModel.repository.groupApiClient.approveJoinRequest(groupId, item.userId)

    val currentState = viewModel.uiState.value
    val newRequestedUsers = currentState.requestedUsers.filterIsInstance<RequestedUser>().filter { it.userId != item.userId }
    // Counts shift by one each way; for example, 3 requests and 10 members become 2 and 11.
    val newRequestedCount = currentState.requestedUsersCount - 1

    // The approved user moves from the request list to the end of the member list.
    val approvedMember = MemberItem(item.userId, item.username, item.imageUrl, isMe = false)
    val existingMembers = currentState.members
    val updatedMembers = existingMembers + listOf(approvedMember)
    val newMembersCount = currentState.membersCount + 1

    viewModel.uiState.value = currentState.copy(
        requestedUsers = newRequestedUsers,
        requestedUsersCount = newRequestedCount,
        members = updatedMembers,
        membersCount = newMembersCount
    )
}
