/*
 * A (Boolean) -> Unit that discards its argument and does nothing.
 */
package app.group.screens

object NoOpBooleanConsumer2 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
