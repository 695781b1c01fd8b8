/*
 * A () -> Unit action whose invocation has no effect at all.
 */
package app.group.screens

object NoOpAction1 : () -> Unit {
    override fun invoke() {
    }
}
