/*
 * Int callback object that ignores its argument and does nothing.
 */
package app.playlist.ui

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(skipped: Int) {}
}
