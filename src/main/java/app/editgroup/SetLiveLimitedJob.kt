/*
 * Shows the new live-limited value at once with its switch disabled so it cannot be toggled again
 * mid-save, saves it, then re-enables the switch.
 */
package app.editgroup

import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.onLiveLimitedChangeJob(
    isLiveLimitedChecked: Boolean,
    groupId: Int,
) {
    uiState.value = state.copy(isLiveLimitedSwitchEnabled = false, isLiveLimited = isLiveLimitedChecked)
    repository.updateGroup(groupId, isLiveLimited = isLiveLimitedChecked)
    uiState.value = state.copy(isLiveLimitedSwitchEnabled = true)
}
