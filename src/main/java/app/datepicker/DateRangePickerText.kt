/*
 * Renders a string as a date range picker title, with the same 24dp, 16dp and 12dp padding as
 * DatePickerText.
 */
package app.datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun DateRangePickerText(it: String) {
    return Text(text = it, modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 12.dp))
}
