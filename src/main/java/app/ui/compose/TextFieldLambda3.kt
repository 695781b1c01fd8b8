package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Text slot content of the text field; both variants draw [text] in [style].
 */
class TextFieldTextContent(
    private val text: String,
    private val style: TextStyle,
    // Change flags of the enclosing composable call.
    private val changed: Int,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Both branches make the same Text call, so variant does not change what is drawn.
        when (variant) {
            0 -> Text(text = text, style = style)
            else -> Text(text = text, style = style)
        }
    }
}
