/*
 * Callback taking no arguments that does nothing when invoked.
 */
package app.lornemex.ui

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
