/*
 * Turns a tapped comment or event into a navigation route that embeds the view model's current
 * group id, with the route chosen by the fixed kind; nothing navigates while the group id is null.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.navigation.NavController
import app.group.comments.GroupCommentUiModel
import app.group2.GroupEventUiModel
import jp.co.oblato.fenleno.group.GroupViewModel

/**
 * Navigates to the reply (kind 0) or update (kind 1) screen of a comment,
 * or to the edit screen of an event (other kinds).
 */
class GroupDetailCommentNavLambda(
    private val viewModel: GroupViewModel,
    private val navController: NavController,
    private val kind: Int
): Function1<Any?, Unit> {
    private fun navigateForComment(comment: GroupCommentUiModel) {
        // Only kinds 0 and 1 reach this method from invoke, so the else branch serves kind 1 and
        // builds a route such as "update_comment/<groupId>/<commentId>".
        when (kind) {
            0 -> {
                val groupId = viewModel.groupId
                if (groupId != null) {
                    navController.navigate("reply_comment/$groupId/${comment.id}")
                }
            }

            else -> {
                val groupId = viewModel.groupId
                if (groupId != null) {
                    navController.navigate("update_comment/$groupId/${comment.id}")
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> navigateForComment(value as GroupCommentUiModel)
            1 -> navigateForComment(value as GroupCommentUiModel)
            else -> {
                // Any kind other than 0 or 1 expects an event, so a comment passed here fails the
                // checked cast with ClassCastException.
                val event = value as GroupEventUiModel
                val groupId = viewModel.groupId
                if (groupId != null) {
                    navController.navigate("edit_event/$groupId/${event.id}")
                }
            }
        }
    }
}
