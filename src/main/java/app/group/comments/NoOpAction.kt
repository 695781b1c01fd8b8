/*
 * Function object that does nothing when called, for empty callbacks.
 */
package app.group.comments

object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
