/*
 * Opens a confirmation dialog for the clicked member by writing a copy of the current UI state:
 * the revoke dialog if the member is already an admin, otherwise the grant dialog.
 */
package app.admin.members

import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel

class AdminButtonClickRef(
    private val viewModel: AdminSettingsViewModel,
) : Function1<Member, Unit> {
    override fun invoke(member: Member) {
        val currentState = viewModel.state
        viewModel.uiState.value =
            if (member.isAdmin) {
                currentState.copy(deleteAdminDialog = member)
            } else {
                currentState.copy(addAdminDialog = member)
            }
    }
}
