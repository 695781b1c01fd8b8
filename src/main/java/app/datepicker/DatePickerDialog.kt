package app.datepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

@Composable
@ExperimentalMaterial3Api
fun DatePickerDialog(
    state: DatePickerState,
    title: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    dateValidator: (Long) -> Boolean = { true },
) {
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { DialogContent(onConfirm, onDismissRequest) },
        modifier = modifier,
        dismissButton = { DialogContent(onDismissRequest) },
        tonalElevation = 0.dp,
    ) {
        DatePicker(
            state = state,
            dateFormatter = remember { DatePickerFormatter("M月", "yyyy年", "yyyy年M月d日") },
            dateValidator = dateValidator,
            title = { DatePickerText(title) },
            headline = { DatePickerHeadline(state) },
            showModeToggle = false,
        )
    }
}

@Composable
@ExperimentalMaterial3Api
fun DateRangePickerDialog(
    state: DateRangePickerState,
    title: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    dateValidator: (Long) -> Boolean = { true },
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier.wrapContentHeight(),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier =
                Modifier
                    .requiredWidth(360.dp)
                    .heightIn(max = 568.dp),
            shape = DatePickerDefaults.shape,
        ) {
            Column {
                // The same formatter goes to the picker and to the headline so both show the
                // selected dates in the same pattern; remember keeps one instance across
                // recompositions.
                val formatter = remember { DatePickerFormatter(selectedDateSkeleton = "yyyy/M/d") }
                DateRangePicker(
                    state = state,
                    modifier = Modifier.weight(1f),
                    dateFormatter = formatter,
                    dateValidator = dateValidator,
                    title = { DateRangePickerText(title) },
                    headline = { DateRangePickerHeadline(state, formatter) },
                    showModeToggle = false,
                )
                Box(
                    Modifier.align(Alignment.End).padding(end = 6.dp, bottom = 8.dp),
                ) {
                    // Content inside this Box picks up the theme's primary color.
                    CompositionLocalProvider(
                        LocalContentColor provides MaterialTheme.colorScheme.primary,
                    ) { DialogContent(onDismissRequest, onConfirm) }
                }
            }
        }
    }
}
