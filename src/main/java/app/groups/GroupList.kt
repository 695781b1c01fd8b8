/*
 * Defines the confirmation dialog for cancelling a pending join request, with OK and Cancel
 * buttons labelled by platform string resources.
 */
package app.groups

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose.ConfirmAlertDialog
import jp.co.oblato.fenleno.R

@Composable
fun CancelJoinRequestConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // OK calls onDismiss before onConfirm, so the dialog is closed first; Cancel and an outside
    // dismiss call only onDismiss.
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_cancel_join_request),
        text = stringResource(R.string.dialog_message_cancel_join_request),
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
    )
}
