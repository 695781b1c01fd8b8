/*
 * A callback that does nothing and returns Unit when invoked.
 */
package app.edittags

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
