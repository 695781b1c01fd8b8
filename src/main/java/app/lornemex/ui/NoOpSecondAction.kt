/*
 * Another shared no-argument action whose invoke does nothing when called.
 */
package app.lornemex.ui

internal object NoOpSecondAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
