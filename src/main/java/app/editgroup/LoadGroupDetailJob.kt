/*
 * Fetches the group through the repository's API client while the state shows loading, then copies
 * its image, name, screen name, description and both flags into the state and marks it successful.
 */
package app.editgroup

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.loadGroupDetailJob(groupId: Int) {
    uiState.value = state.copy(loadState = LoadState.LOADING)
    val group = repository.groupApiClient.getGroup(groupId)
    uiState.value = state.copy(
        imageUrl = group.mediumImageUrl,
        name = group.name,
        screenName = group.screenName,
        description = group.description,
        isPublic = group.isPublic,
        isLiveLimited = group.isLiveLimited,
        loadState = LoadState.SUCCESS,
    )
}
