/*
 * Another no-argument callback that ignores its call, usable wherever a handler is required.
 */
package app.events2

internal object NoOpHandler : () -> Unit { override fun invoke() = Unit }
