/*
 * Zero-argument callback with an empty body, so each call has no effect.
 */
package app.lornemex.ui

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
