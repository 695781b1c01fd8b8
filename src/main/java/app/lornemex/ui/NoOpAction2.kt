/*
 * Shared no-argument action that does nothing, usable as a default callback.
 */
package app.lornemex.ui

internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
