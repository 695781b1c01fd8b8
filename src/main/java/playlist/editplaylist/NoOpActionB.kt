/*
 * Parameterless action that does nothing each time it is invoked.
 */
package playlist.editplaylist

object NoOpActionB : Function0<Unit> {
    override fun invoke() {}
}
