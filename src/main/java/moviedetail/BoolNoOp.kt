/*
 * Accepts a Boolean and ignores it, for (Boolean) -> Unit slots.
 */
package moviedetail

internal object BoolNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
