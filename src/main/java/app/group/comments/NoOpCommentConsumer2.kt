/*
 * Comment callback that discards its argument and returns without acting.
 */
package app.group.comments

object NoOpCommentConsumer2 : (GroupCommentUiModel) -> Unit {
    override fun invoke(comment: GroupCommentUiModel) { /* no-op */ }
}
