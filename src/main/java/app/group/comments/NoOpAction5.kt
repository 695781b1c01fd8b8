/*
 * Empty no-argument callback; invoking it has no effect at all.
 */
package app.group.comments

object NoOpAction5 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
