/*
 * Accepts a Boolean and ignores it; invoking it has no effect.
 */
package app.editevent

object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
