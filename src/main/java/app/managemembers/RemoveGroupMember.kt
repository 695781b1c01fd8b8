/*
 * Deletes a member from the group on the server, removes them locally and lowers the member count
 * by one, then starts a reload of the members.
 */
package app.managemembers

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel
import kotlinx.coroutines.launch

suspend fun removeGroupMember(
    member: MemberItem,
    viewModel: ManageMembersViewModel,
    groupId: Int
) {
    member.checkedState.value = false
    viewModel.repository.groupApiClient.deleteGroupMember(groupId, member.userId)

    val currentState = viewModel.uiState.value
    val newMembers = currentState.members.filterIsInstance<MemberItem>().filter { it.userId != member.userId }
    viewModel.uiState.value = currentState.copy(
        members = newMembers,
        membersCount = currentState.membersCount - 1
    )

    // The reload is launched in viewModelScope rather than awaited, so this function returns
    // before the reload finishes.
    viewModel.viewModelScope.launch(ManageMembersLoadExceptionHandler(viewModel, 1)) {
        LoadMembersAction(viewModel)(this)
    }
}
