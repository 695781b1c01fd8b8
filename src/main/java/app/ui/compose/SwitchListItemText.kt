/*
 * Shows a label with the default text style and 8dp of space below it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SwitchListItemText(text: String) {
    Text(text, modifier = Modifier.padding(bottom = 8.dp))
}
