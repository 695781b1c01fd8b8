/*
 * Toggles the cheer on one reply. It sets visible to false, calls addCheer or deleteCheer
 * depending on expanded, and stores the returned cheerCount. It then flips expanded and sets
 * visible back to true.
 */
package app.comments

import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import app.group.comments.GroupCommentUiModel
import kotlinx.coroutines.CoroutineScope

internal class ToggleCheerLambda(
    private val comment: GroupCommentUiModel,
    private val viewModel: ReplyCommentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        comment.visible = false
        val expanded = comment.expanded
        // For example, with expanded false the code sends addCheer; a returned count of 4 becomes
        // cheerCount and expanded turns true.
        val updatedCheerCount = if (!expanded) {
            viewModel.repository.groupApiClient.addCheer(viewModel.groupId, comment.id).cheerCount
        } else {
            viewModel.repository.groupApiClient.deleteCheer(viewModel.groupId, comment.id).cheerCount
        }
        comment.cheerCount.value = updatedCheerCount
        comment.expanded = !comment.expanded
        comment.visible = true
    }
}
