/*
 * Renders a string as a date picker title, padded 24dp at the start, 16dp on top and 12dp at the
 * end.
 */
package app.datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun DatePickerText(it: String) {
    return Text(text = it, modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 12.dp))
}
