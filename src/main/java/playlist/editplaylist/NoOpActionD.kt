/*
 * Parameterless action that returns immediately without touching any state.
 */
package playlist.editplaylist

object NoOpActionD : Function0<Unit> {
    override fun invoke() {}
}
