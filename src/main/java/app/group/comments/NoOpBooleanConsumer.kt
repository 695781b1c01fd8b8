/*
 * Accepts a Boolean and discards it, doing nothing on each call.
 */
package app.group.comments

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { /* no-op */ }
}
