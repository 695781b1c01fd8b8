/*
 * Callable object whose invoke ignores the call and returns immediately.
 */
package app.group.comments

object NoOpAction2 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
