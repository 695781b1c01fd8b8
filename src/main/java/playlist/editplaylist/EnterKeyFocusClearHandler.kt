/*
 * Compose key handler that runs a supplied action and then clears focus when Enter arrives,
 * consuming that event; other keys pass through unhandled.
 */
package playlist.editplaylist

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent

class EnterKeyFocusClearHandler(
    private val mode: Int,
    private val onEnter: () -> Unit,
    private val focusManager: FocusManager,
) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean = onKey(keyEvent.nativeKeyEvent)

    private fun onKey(event: android.view.KeyEvent): Boolean {
        // Only the key code is checked, not the action, so both the down and up events of one
        // press match.
        if (event.keyCode == android.view.KeyEvent.KEYCODE_ENTER) {
            onEnter()
            focusManager.clearFocus()
            return true
        }
        return false
    }
}
