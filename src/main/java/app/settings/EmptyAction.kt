/*
 * Shared stateless callback that does nothing when invoked.
 */
package app.settings

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
