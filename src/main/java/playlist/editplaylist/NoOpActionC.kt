/*
 * Zero-argument action with an empty body; calling it changes nothing.
 */
package playlist.editplaylist

object NoOpActionC : Function0<Unit> {
    override fun invoke() {}
}
