/*
 * Sends the grant or revoke request for one member to the group API, running it in the view
 * model's coroutine scope. The member is disabled before the call and re-enabled only after the
 * call returns and the local admin flag is set. Failures go to AdminSettingsExceptionHandler,
 * which receives the same variant number. A revoke also sets adminDeletedEvent, which the screen
 * handles by showing a toast and navigating back.
 */
package app.admin.members

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.api.client.GroupApiClient
import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel
import kotlinx.coroutines.launch

class AdminMemberClickHandler(
    private val viewModel: AdminSettingsViewModel,
    private val member: Member,
    private val variant: Int,
) : () -> Unit {
    // Variant 0 grants admin rights to the member, any other variant revokes them
    override fun invoke() {
        when (variant) {
            0 -> {
                // If the saved state holds no "group_id", nothing is launched and the member's
                // enabled state is left unchanged.
                val groupId = viewModel.savedStateHandle.get<Int>("group_id")
                if (groupId != null) {
                    viewModel.viewModelScope.launch(AdminSettingsExceptionHandler(member, viewModel, 0)) {
                        // If updateGroupMember throws, the admin flag update and the re-enable
                        // below are both skipped.
                        member.setEnabled(false)
                        viewModel.repository.groupApiClient.updateGroupMember(
                            groupId,
                            member.userId,
                            GroupApiClient.UpdateGroupMemberRequest(true)
                        )
                        member.adminState.value = true
                        member.setEnabled(true)
                    }
                }
            }
            else -> {
                val groupId = viewModel.savedStateHandle.get<Int>("group_id")
                if (groupId != null) {
                    viewModel.viewModelScope.launch(AdminSettingsExceptionHandler(member, viewModel, 1)) {
                        member.setEnabled(false)
                        viewModel.repository.groupApiClient.updateGroupMember(
                            groupId,
                            member.userId,
                            GroupApiClient.UpdateGroupMemberRequest(false)
                        )
                        member.adminState.value = false
                        member.setEnabled(true)
                        // The state is copied from viewModel.state when the request completes, not
                        // when the click happened, so changes made during the request are kept.
                        viewModel.uiState.value =
                            viewModel.state.copy(adminDeletedEvent = Unit)
                    }
                }
            }
        }
    }
}
