/*
 * Stateless callback that returns Unit and does nothing when invoked.
 */
package app.movies

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
