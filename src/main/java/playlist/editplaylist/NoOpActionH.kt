/*
 * Parameterless action with an empty invoke, leaving all state unchanged.
 */
package playlist.editplaylist

object NoOpActionH : Function0<Unit> {
    override fun invoke() {}
}
