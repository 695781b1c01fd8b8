package app.editgroup

import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.onLiveLimitedChangeJob(
    isLiveLimitedChecked: Boolean,
    groupId: Int,
) {
    _uiState.value = uiState.copy(isLiveLimitedSwitchEnabled = false, isLiveLimited = isLiveLimitedChecked)
    // If updateGroup throws, the switch stays disabled and keeps showing the unsaved value.
    groupRepository.updateGroup(groupId, isLiveLimited = isLiveLimitedChecked)
    _uiState.value = uiState.copy(isLiveLimitedSwitchEnabled = true)
}
