/*
 * Zero-argument function that does nothing when invoked.
 */
package app.garnera

internal data object NoOpAction : () -> Unit {
    override fun invoke() {
        // NOP
    }
}
