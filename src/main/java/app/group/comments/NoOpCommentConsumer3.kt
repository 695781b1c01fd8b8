/*
 * A (GroupCommentUiModel) -> Unit whose invoke is left empty.
 */
package app.group.comments

object NoOpCommentConsumer3 : (GroupCommentUiModel) -> Unit {
    override fun invoke(comment: GroupCommentUiModel) { /* no-op */ }
}
