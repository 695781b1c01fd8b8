/*
 * Lays out a cancel button and a confirm button in a row, spaced 8dp apart. Cancel uses the
 * platform's cancel label and only calls onDismiss. Confirm uses the app's own ok label and calls
 * onDateRangeSelected first and onDismiss second, so the selection callback always runs before
 * dismissal.
 */
package app.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
public fun DateRangePickerButtons(onDismiss: () -> Unit, onDateRangeSelected: () -> Unit) {
    return Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top, content = {
        TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        TextButton(onClick = {
            onDateRangeSelected()
            onDismiss()
        }) { Text(stringResource(R.string.ok)) }
    })
}
