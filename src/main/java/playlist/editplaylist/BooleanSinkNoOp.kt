/*
 * Boolean callback that ignores its argument and does nothing when called.
 */
package playlist.editplaylist

object BooleanSinkNoOp : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}
