/*
 * Shows Material 3's default date range headline for the given picker state, passing its selected
 * start and end dates, its display mode and the formatter. The headline is padded 24dp at the
 * start and 12dp at the end and bottom, and the experimental Material 3 API must be opted into.
 */
package app.datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun DateRangePickerHeadline(state: DateRangePickerState, formatter: DatePickerFormatter) {
    return DateRangePickerDefaults.DateRangePickerHeadline(state.selectedStartDateMillis, state.selectedEndDateMillis, state.displayMode, formatter, modifier = Modifier.padding(start = 24.dp, end = 12.dp, bottom = 12.dp))
}
