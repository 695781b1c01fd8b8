/*
 * Shared single instance of a Long callback that discards its argument.
 */
package app.clipplayer

object NoOpLongCallback : (Long) -> Unit {
    override fun invoke(p1: Long) = Unit
}
