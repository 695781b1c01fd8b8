/*
 * A TextFieldValue callback singleton that ignores each value it receives.
 */
package app.comments

import androidx.compose.ui.text.input.TextFieldValue

internal object TextFieldValueIgnoreLambda : Function1<TextFieldValue, Unit> {

    override fun invoke(value: TextFieldValue) {
        // no-op
    }
}
