/*
 * Wraps Material 3 date pickers in dialogs for choosing one date or a date range, each with a
 * caller-supplied title string and the mode toggle hidden. The selection lives in the caller's
 * picker state, and these dialogs only forward the cancel and OK taps. The single-date dialog uses
 * the library's date picker dialog. The range dialog builds its own fixed-width surface, with the
 * buttons placed below the picker.
 */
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
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R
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

/** The dates a picker offers, as the callers' date check; give it to the picker state. */
@ExperimentalMaterial3Api
class SelectableDatesOf(private val dateValidator: (Long) -> Boolean) : SelectableDates {
    /**
     * Each check passes the UTC milliseconds unchanged to the callers' function and returns its
     * answer.
     */
    override fun isSelectableDate(utcTimeMillis: Long) = dateValidator(utcTimeMillis)
}

/** The dialog's cancel and OK buttons; OK confirms, then closes. */
@Composable
fun DialogButtons(onConfirm: () -> Unit, onDismiss: () -> Unit) =
    DateRangePickerButtons(onDismiss = onDismiss, onDateRangeSelected = onConfirm)

/**
 * OK only calls onConfirm, while Cancel and outside dismissal both call onDismissRequest, so the
 * caller reads state.selectedDateMillis and removes the dialog itself.
 */
@Composable
@ExperimentalMaterial3Api
fun DatePickerDialog(
    state: DatePickerState,
    title: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Zero tonal elevation keeps the dialog surface from taking an elevation-based tint.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        modifier = modifier,
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.cancel)) } },
        tonalElevation = 0.dp,
    ) {
        // Remembering the formatter keeps one instance across recompositions, and the picker and
        // headline share it so both show dates the same way.
        val formatter = remember { DatePickerDefaults.dateFormatter("yyyy年", "yyyy年M月d日", "yyyy年M月d日") }
        // With the mode toggle hidden, the picker stays in the display mode the state already
        // holds, which the headline also reads.
        DatePicker(
            state = state,
            dateFormatter = formatter,
            title = { DatePickerText(title) },
            headline = {
                DatePickerDefaults.DatePickerHeadline(
                    state.selectedDateMillis, state.displayMode, formatter,
                    Modifier.padding(start = 24.dp, end = 12.dp, bottom = 12.dp),
                )
            },
            showModeToggle = false,
        )
    }
}

/**
 * Built on a plain AlertDialog rather than the date picker dialog, so the surface, size and button
 * row are set here.
 */
@Composable
@ExperimentalMaterial3Api
fun DateRangePickerDialog(
    state: DateRangePickerState,
    title: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Turning off the platform default width lets the 360dp required width below take effect.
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
                // Only the selected-date skeleton is set, so selected dates read like 2024/3/5,
                // while the other formats keep their defaults.
                val formatter = remember { DatePickerDefaults.dateFormatter(selectedDateSkeleton = "yyyy/M/d") }
                // Weight 1 gives the picker whatever height remains under the 568dp cap after the
                // button box, so the buttons stay on screen.
                DateRangePicker(
                    state = state,
                    modifier = Modifier.weight(1f),
                    dateFormatter = formatter,
                    title = { DateRangePickerText(title) },
                    headline = { DateRangePickerHeadline(state, formatter) },
                    showModeToggle = false,
                )
                Box(
                    Modifier.align(Alignment.End).padding(end = 6.dp, bottom = 8.dp),
                ) {
                    // Provides the primary color as the content color for the button row.
                    CompositionLocalProvider(
                        LocalContentColor provides MaterialTheme.colorScheme.primary,
                    ) { DialogButtons(onConfirm, onDismissRequest) }
                }
            }
        }
    }
}
