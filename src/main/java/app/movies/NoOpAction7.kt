/*
 * Stateless callback that does nothing each time it is invoked.
 */
package app.movies

internal object NoOpAction7 : () -> Unit {
    override fun invoke() {}
}
