/*
 * A one-argument function that clears focus: kind 0 takes a keyboard action scope and returns
 * Unit, and any other kind takes a motion event.
 */
package app.search.ui

import android.view.MotionEvent
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Lambda

class ClearFocusLambda(
    @JvmField val focusManager: FocusManager,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as KeyboardActionScope
                focusManager.clearFocus()
                return Unit
            }
            else -> {
                val event = p1 as MotionEvent
                // Only a press clears focus; every motion event still returns false.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    focusManager.clearFocus()
                }
                return false
            }
        }
    }
}
