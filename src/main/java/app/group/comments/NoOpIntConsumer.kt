/*
 * Accepts an Int value and discards it without any side effect.
 */
package app.group.comments

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) { /* no-op */ }
}
