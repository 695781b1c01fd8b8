package app.editgroup2

import jp.co.oblato.fenleno.group.settings.editgroup.name.EditGroupNameViewModel

// Disables the button, sends the new name and stores the name the server returns.
internal suspend fun saveGroupName(model: EditGroupNameViewModel, groupId: Int) {
    model.uiState.value = model.state.copy(updateButtonEnabled = false)
    val r = model.repository.updateGroup(groupId, model.state.name)
    // State is read again after the request returns, so changes made while it ran are kept.
    model.uiState.value = model.state.copy(updatedName = r.name)
}
