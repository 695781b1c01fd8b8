/*
 * Function object whose invocation does nothing and returns Unit.
 */
package app.playlist.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
