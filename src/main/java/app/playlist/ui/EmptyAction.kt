/*
 * Function object that does nothing when invoked.
 */
package app.playlist.ui

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
