/*
 * Callback taking a list of strings; the list is ignored and nothing happens.
 */
package app.lornemex.ui

object NoOpListHandler : Function1<List<String>, Unit> {
    override fun invoke(value: List<String>) {}
}
