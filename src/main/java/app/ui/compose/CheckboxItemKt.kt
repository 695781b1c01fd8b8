/*
 * Draws a labelled checkbox as one row whose state belongs to the caller: a tap on the row or on
 * the box calls onChange with the negated value, and nothing changes until checked is updated.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.theme.FenlenoTheme

@Composable
fun CheckboxItem(description: String, checked: Boolean, onChange: ((Boolean) -> Unit), modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = onChange
            )
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box gets the same callback, so a tap on it also reports the new value.
        Checkbox(checked = checked, onChange)
        Text(description, color = FenlenoTheme.colors.tertiary, style = MaterialTheme.typography.bodyMedium)
    }
}
