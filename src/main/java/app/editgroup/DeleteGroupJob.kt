package app.editgroup

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.onDeleteGroupJob(groupId: Int) {
    _uiState.value = uiState.copy(loadState = LoadState.LOADING)
    // If deleteGroup throws, loadState stays LOADING and no event is set.
    groupRepository.deleteGroup(groupId)
    _uiState.value = uiState.copy(groupDeletedEvent = Unit)
}
