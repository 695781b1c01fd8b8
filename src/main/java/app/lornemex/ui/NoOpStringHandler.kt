/*
 * Callback taking a String that ignores its argument and has no effect.
 */
package app.lornemex.ui

object NoOpStringHandler : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
