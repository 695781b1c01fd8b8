/*
 * A callback that does nothing and returns Unit when invoked.
 */
package app.edittags

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
