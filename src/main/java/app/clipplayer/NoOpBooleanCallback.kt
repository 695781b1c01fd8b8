/*
 * Shared single instance of a Boolean callback that discards its argument.
 */
package app.clipplayer

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
