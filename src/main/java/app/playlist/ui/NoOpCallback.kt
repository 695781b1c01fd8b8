/*
 * Parameterless callback object whose invocation has no effect at all.
 */
package app.playlist.ui

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
