/*
 * A () -> Unit that performs no action on any call.
 */
package app.group.comments

object NoOpAction4 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
