/*
 * String callback that ignores its argument and does nothing when called.
 */
package playlist.editplaylist

object StringSinkNoOp : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
