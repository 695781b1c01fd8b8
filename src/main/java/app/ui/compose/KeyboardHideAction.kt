/*
 * Builds a keyboard action that hides the software keyboard, doing nothing without a controller.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

fun KeyboardHideAction(
    keyboardController: SoftwareKeyboardController?
): (KeyboardActionScope.() -> Unit) = {
    keyboardController?.hide()
}
