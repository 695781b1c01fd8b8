/*
 * Accepts a text field value and ignores it, changing no state.
 */
package app.edittags

import androidx.compose.ui.text.input.TextFieldValue

object TextFieldNoOpLambda : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) = Unit
}
