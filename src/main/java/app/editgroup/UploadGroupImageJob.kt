package app.editgroup

import android.net.Uri
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.onUpdateGroupImageJob(
    groupId: Int,
    fileUri: Uri,
) {
    _uiState.value = uiState.copy(loadState = LoadState.LOADING)
    val group = groupRepository.updateGroupIcon(groupId, fileUri)
    // Only the image URL is taken from the returned group; other fields keep their current values.
    _uiState.value = uiState.copy(
        imageUrl = group.mediumImageUrl,
        loadState = LoadState.SUCCESS
    )
}
