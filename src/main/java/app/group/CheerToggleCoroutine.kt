package app.group

import app.group.comments.GroupCommentUiModel
import jp.co.oblato.fenleno.group.GroupViewModel

class CheerToggleCoroutine(
    private val item: GroupCommentUiModel,
    private val viewModel: GroupViewModel,
    private val groupId: Int,
) {
    suspend fun toggle() {
        // The button flag is false while the request runs; it becomes true after it succeeds, or in
        // the launch's error handler when it fails.
        item.isHideCheerButton = false
        val current = item.isCheered
        // The snapshot picks add or delete; the count then comes from the server response.
        val model = if (!current) {
            viewModel.groupRepository.groupApiClient.addCheer(groupId, item.id)
        } else {
            viewModel.groupRepository.groupApiClient.deleteCheer(groupId, item.id)
        }
        item.cheerCount.value = model.cheerCount
        // Flipped only after the call returns; if it throws, isCheered is unchanged.
        item.isCheered = !item.isCheered
        item.isHideCheerButton = true
    }
}
