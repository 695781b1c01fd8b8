/*
 * Callback with no arguments; invoking it changes nothing and returns Unit.
 */
package app.lornemex.ui

object DismissAction : Function0<Unit> {
    override fun invoke() {}
}
