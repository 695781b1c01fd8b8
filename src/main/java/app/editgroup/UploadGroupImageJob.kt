/*
 * Shows loading while the repository uploads the file at fileUri as the group's icon, then
 * displays the returned group's medium image URL and marks loading successful.
 */
package app.editgroup

import android.net.Uri
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

internal suspend fun EditGroupViewModel.onUpdateGroupImageJob(
    groupId: Int,
    fileUri: Uri,
) {
    uiState.value = state.copy(loadState = LoadState.LOADING)
    val group = repository.updateGroupIcon(groupId, fileUri)
    uiState.value = state.copy(
        imageUrl = group.mediumImageUrl,
        loadState = LoadState.SUCCESS
    )
}
