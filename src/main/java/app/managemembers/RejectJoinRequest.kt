/*
 * Rejects a pending join request on the server, then drops it from the local request list and
 * lowers the request count by one, without refetching.
 */
package app.managemembers

import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel

suspend fun rejectJoinRequest(
    item: RequestedUser,
    viewModel: ManageMembersViewModel,
    groupId: Int
) {
    // Cleared before the network call, so the item reads as disabled while the request runs.
    item.approveEnabled.value = false
    viewModel.repository.groupApiClient.rejectJoinRequest(groupId, item.userId)

    val currentState = viewModel.uiState.value
    val newRequestedUsers = currentState.requestedUsers.filterIsInstance<RequestedUser>().filter { it.userId != item.userId }
    viewModel.uiState.value = currentState.copy(
        requestedUsers = newRequestedUsers,
        requestedUsersCount = currentState.requestedUsersCount - 1
    )
}
