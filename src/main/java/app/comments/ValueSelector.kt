/*
 * Returns the comment of a GroupCommentUiModel argument; any other argument fails the cast.
 */
package app.comments

import app.group.comments.GroupCommentUiModel
import kotlin.jvm.internal.Lambda

object ValueSelector : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (p1 as GroupCommentUiModel).comment
    }
}
