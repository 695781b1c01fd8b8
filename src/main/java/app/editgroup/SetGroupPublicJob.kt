/*
 * Shows the new public setting at once with its switch disabled, saves it through the repository,
 * then re-enables the switch.
 */
package app.editgroup

import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.onPublicChangeJob(
    isPublicChecked: Boolean,
    groupId: Int,
) {
    uiState.value = state.copy(isPublicSwitchEnabled = false, isPublic = isPublicChecked)
    repository.updateGroup(groupId, isPublic = isPublicChecked)
    uiState.value = state.copy(isPublicSwitchEnabled = true)
}
