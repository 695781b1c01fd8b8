/*
 * Parameterless action that performs no work whenever it is called.
 */
package playlist.editplaylist

object NoOpActionF : Function0<Unit> {
    override fun invoke() {}
}
