/*
 * Sends the view model's current description to the repository as an update for the given group,
 * with submit disabled. It then stores the returned description as updatedDescription, which the
 * screen forwards to the parent before navigating back.
 */
package app.groupedit

import app.repository.GroupRepository
import jp.co.oblato.fenleno.group.settings.editgroup.description.EditGroupDescriptionViewModel

internal suspend fun loadGroupDescription(
    viewModel: EditGroupDescriptionViewModel,
    id: Int,
) {
    // Disable the submit button while the update request is running
    viewModel.uiState.value = viewModel.state.copy(
        updateButtonEnabled = false
    )
    val response = viewModel.repository.updateGroup(
        id = id,
        description = viewModel.state.description
    )
    val newDescription = response.description
    viewModel.uiState.value = viewModel.state.copy(updatedDescription = newDescription)
}
