/*
 * Binds one string to a callback so it can run later with no arguments.
 */
package app.lornemex.ui

private class DeferredStringCallback(
    private val callback: (String) -> Unit,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
