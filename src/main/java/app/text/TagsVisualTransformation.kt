/*
 * Builds the shown text and two offset tables, typed to shown and shown to typed, in one pass, and
 * hands the tables to ListOffsetMapping.
 */
package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.edittags.ListOffsetMapping

/** Shows every tag with a leading '#': one is drawn before each word typed without it. */
class TagsVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val shown = StringBuilder()
        val toShown = ArrayList<Int>()
        val toTyped = ArrayList<Int>()
        text.text.forEachIndexed { index, char ->
            if (char != '#' && !char.isWhitespace() && (index == 0 || text.text[index - 1].isWhitespace())) {
                toTyped.add(index)
                shown.append('#')
            }
            toShown.add(shown.length)
            toTyped.add(index)
            shown.append(char)
        }
        toShown.add(shown.length)
        toTyped.add(text.length)
        return TransformedText(AnnotatedString(shown.toString()), ListOffsetMapping(toShown, toTyped))
    }
}
