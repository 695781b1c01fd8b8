/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.startlive

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
