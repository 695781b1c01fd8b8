/*
 * A no-argument listener object whose call has no effect, reusable as a default.
 */
package app.events2

internal object NoOpListener : () -> Unit { override fun invoke() = Unit }
