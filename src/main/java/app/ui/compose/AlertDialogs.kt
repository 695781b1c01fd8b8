/*
 * Builds Material 3 dialog pieces: a tappable radio row, a single-choice list dialog and a confirm
 * dialog. The list dialog passes its items to AlertDialogContent through untyped lambdas, which
 * cast each item back to T before calling labelResId or onSelected. Both dialogs pass a null title
 * or text on as a null slot, so that area is left out, and both set tonal elevation to zero.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun Choice(
    labelResId: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The row's clickable and the RadioButton share onClick, so tapping the label or the button
    // fires the same callback.
    Row(
        modifier = modifier
            .padding(vertical = 4.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick
        )
        Text(
            text = stringResource(labelResId),
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun <T> ItemsAlertDialog(
    items: List<T>,
    labelResId: (T) -> Int,
    onSelected: (T) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    selected: T? = null
) {
    // The confirm slot is empty, so a choice comes back only through onSelected, and closing
    // without one goes through onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        confirmButton = {},
        title = title?.let { { Text(it) } },
        text = {
            @Suppress("UNCHECKED_CAST")
            AlertDialogContent(
                items = items,
                itemType = { labelResId(it as T) },
                selection = selected,
                onItemClick = { onSelected(it as T) }
            )
        },
        tonalElevation = 0.dp
    )
}

@Composable
fun ConfirmAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    title: String? = null,
    text: String? = null
) {
    // The caller supplies both buttons as composables.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        title = title?.let {
            {
                Text(text = it, style = MaterialTheme.typography.titleLarge)
            }
        },
        text = text?.let { { Text(text = it) } },
        tonalElevation = 0.dp
    )
}
