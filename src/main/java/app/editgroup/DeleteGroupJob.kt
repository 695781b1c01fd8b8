/*
 * Sets the loading state, deletes the group through the repository, then raises the one-shot event
 * the route consumes.
 */
package app.editgroup

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.onDeleteGroupJob(groupId: Int) {
    uiState.value = state.copy(loadState = LoadState.LOADING)
    repository.deleteGroup(groupId)
    uiState.value = state.copy(groupDeletedEvent = Unit)
}
