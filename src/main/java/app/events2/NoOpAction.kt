/*
 * A shared no-argument callback that does nothing, for optional actions with no behaviour.
 */
package app.events2

internal object NoOpAction : () -> Unit { override fun invoke() = Unit }
