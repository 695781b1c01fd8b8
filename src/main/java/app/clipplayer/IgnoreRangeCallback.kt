/*
 * Shared single instance of a float-range callback that discards its argument.
 */
package app.clipplayer

object IgnoreRangeCallback : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(p1: ClosedFloatingPointRange<Float>) = Unit
}
