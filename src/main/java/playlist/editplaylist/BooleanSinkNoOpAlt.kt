/*
 * Another Boolean callback that discards its argument and has no effect.
 */
package playlist.editplaylist

object BooleanSinkNoOpAlt : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
