/*
 * Two-int callback that ignores both values and does nothing.
 */
package playlist.editplaylist

object IntPairNoOp : Function2<Int, Int, Unit> {
    override fun invoke(a: Int, b: Int) {}
}
