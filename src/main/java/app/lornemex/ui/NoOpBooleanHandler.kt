/*
 * Callback that takes a Boolean, ignores it and does nothing.
 */
package app.lornemex.ui

object NoOpBooleanHandler : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
