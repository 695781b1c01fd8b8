/*
 * Maps a comment to its cheerCount, returned with the type Any.
 */
package app.group.comments

object CommentStateExtractor : (GroupCommentUiModel) -> Any {
    override fun invoke(comment: GroupCommentUiModel): Any = comment.cheerCount
}
