/*
 * Closes one confirmation dialog by writing a copy of the state captured when the screen composed,
 * with that dialog's field set to null.
 */
package app.admin.members

import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel

class AdminStateUpdater(
    private val viewModel: AdminSettingsViewModel,
    private val state: AdminSettingsUiState,
    private val variant: Int,
) : () -> Unit {
    // Variant 0 closes the add-admin dialog, any other variant the delete-admin dialog
    override fun invoke() {
        when (variant) {
            0 -> {
                viewModel.uiState.value = state.copy(addAdminDialog = null)
            }
            else -> {
                viewModel.uiState.value = state.copy(deleteAdminDialog = null)
            }
        }
    }
}
