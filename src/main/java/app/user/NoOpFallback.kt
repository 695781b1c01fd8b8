/*
 * A zero-argument callback that does nothing when called.
 */
package app.user

internal object NoOpFallback : () -> Unit {
    override fun invoke() { }
}
