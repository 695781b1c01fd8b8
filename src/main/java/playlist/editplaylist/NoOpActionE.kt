/*
 * Zero-argument action whose invoke body is empty and does nothing.
 */
package playlist.editplaylist

object NoOpActionE : Function0<Unit> {
    override fun invoke() {}
}
