/*
 * A shared one-integer callback that discards its argument and does nothing.
 */
package app.events2

internal object NoOpIntAction : (Int) -> Unit { override fun invoke(value: Int) = Unit }
