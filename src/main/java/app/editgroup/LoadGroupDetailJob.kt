package app.editgroup

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.loadGroupDetailJob(groupId: Int) {
    _uiState.value = uiState.copy(loadState = LoadState.LOADING)
    val group = groupRepository.getGroup(groupId)
    // Copies from uiState read after the fetch, so state changes made while it was suspended are
    // kept.
    _uiState.value = uiState.copy(
        imageUrl = group.mediumImageUrl,
        name = group.name,
        screenName = group.screenName,
        description = group.description,
        isPublic = group.isPublic,
        isLiveLimited = group.isLiveLimited,
        loadState = LoadState.SUCCESS,
    )
}
