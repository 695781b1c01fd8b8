/*
 * Takes a comment and ignores it; every call has no effect.
 */
package app.group.comments

object NoOpCommentConsumer : (GroupCommentUiModel) -> Unit {
    override fun invoke(comment: GroupCommentUiModel) { /* no-op */ }
}
