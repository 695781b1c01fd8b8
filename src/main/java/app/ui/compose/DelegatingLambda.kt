package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calls the checkbox list item composables again with the arguments they were last called with.
 */
class DelegatingLambda(
    private val primary: Any?,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val secondary: Any?,
    // Change flags and default-argument mask of the original call.
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Variant 0 is the text item. Any other value, including negatives, builds the item from
        // composable icon and content slots.
        when (variant) {
            // Only text must be non-null. A null description is passed through as it is.
            0 -> CheckboxListItem(title = primary as String, checked = checked, onChange = onCheckedChange, modifier = modifier, subtitle = secondary as String?)
            else -> CheckboxListItemContent(title = primary as @Composable () -> Unit, checked = checked, onChange = onCheckedChange, modifier = modifier, subtitle = secondary as @Composable () -> Unit)
        }
    }
}
