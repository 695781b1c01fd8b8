/*
 * Cancels the user's request for one group by deleting the membership, then marks the item
 * NO_REQUEST. The button stays disabled while the call runs.
 */
package app.profile.group

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel

class GroupRequestStatusRefresher(
    private val requestState: UserGroupItem,
    private val viewModel: UserGroupsViewModel
) {
    suspend operator fun invoke() {
        requestState.buttonEnabled = false
        // Reassigns the same state object so the in-place change to the item goes back through
        // uiState.
        viewModel.uiState.value = viewModel.uiState.value
        viewModel.groupRepository.deleteGroupMember(requestState.id)
        requestState.requestStatus = GroupRequestStatus.NO_REQUEST
        requestState.buttonEnabled = true
        viewModel.uiState.value = viewModel.uiState.value
    }
}
