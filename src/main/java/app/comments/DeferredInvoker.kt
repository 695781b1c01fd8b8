package app.comments

import app.group.comments.GroupCommentUiModel
import kotlin.jvm.internal.Lambda

/** Passes either the comment's text or the whole comment to [action], depending on [kind]. */
class DeferredInvoker(
    @JvmField val action: Function1<Any?, Any?>,
    @JvmField val item: GroupCommentUiModel,
    @JvmField val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Kinds 0, 1, 4 and 5 hand over only the text. Every other kind passes the whole item.
     */
    override fun invoke() {
        action.invoke(
            when (kind) {
                0, 1, 4, 5 -> item.content
                else -> item
            }
        )
    }
}
