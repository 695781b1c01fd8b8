/*
 * A shared GroupCommentUiModel callback that discards its argument and changes nothing.
 */
package app.comments

import app.group.comments.GroupCommentUiModel

internal object CommentUiModelIgnoreLambda : Function1<GroupCommentUiModel, Unit> {

    override fun invoke(comment: GroupCommentUiModel) {
        // no-op
    }

}
