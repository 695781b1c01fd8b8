package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Text fields with a length limit. */
object TextFieldContent {
    /** [CustomTextField] that takes at most [maxLength] characters, with a "length/max" count when [showCounts]. */
    @Composable
    fun CustomTextField(
        text: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = LocalTextStyle.current,
        label: String? = null,
        isSingleLine: Boolean = false,
        maxLength: Int = Int.MAX_VALUE,
        showCounts: Boolean = true,
        contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    ) = CustomTextField(
        value = text,
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        modifier = modifier,
        textStyle = textStyle,
        label = label,
        trailingContent = if (showCounts) ({ Text("${text.length}/$maxLength", style = textStyle) }) else null,
        singleLine = isSingleLine,
        contentPadding = contentPadding,
    )
}
