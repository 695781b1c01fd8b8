package app.editgroup

import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.onPublicChangeJob(
    isPublicChecked: Boolean,
    groupId: Int,
) {
    // The switch shows the new value at once and stays disabled until the update returns.
    _uiState.value = uiState.copy(isPublicSwitchEnabled = false, isPublic = isPublicChecked)
    groupRepository.updateGroup(groupId, isPublic = isPublicChecked)
    _uiState.value = uiState.copy(isPublicSwitchEnabled = true)
}
