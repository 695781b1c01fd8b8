/*
 * Shared single instance of a no-argument action that does nothing.
 */
package app.clipplayer

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
