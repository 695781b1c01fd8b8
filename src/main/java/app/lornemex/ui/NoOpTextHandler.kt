/*
 * String callback with an empty body; any text passed in is discarded.
 */
package app.lornemex.ui

object NoOpTextHandler : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
