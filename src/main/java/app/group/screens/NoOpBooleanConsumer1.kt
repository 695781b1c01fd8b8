/*
 * Accepts a Boolean and ignores it, so a call has no effect.
 */
package app.group.screens

object NoOpBooleanConsumer1 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }

}
