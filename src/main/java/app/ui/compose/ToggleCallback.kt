/*
 * Calls the optional callback with the inverse of enabled, and does nothing when the callback is
 * null.
 */
package app.ui.compose

class ToggleCallback(
    private val onToggle: ((Boolean) -> Unit)?,
    private val enabled: Boolean,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        onToggle?.invoke(!enabled)
    }
}
