/*
 * Picks, by kind, either a bare confirm button or a whole confirmation dialog, and passes the same
 * two callbacks through in both cases; any kind other than 0, 1 or 2 falls through to the leave
 * dialog.
 */
package app.groups

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Content of the group confirmation dialogs: kinds 0 and 2 are the confirm buttons of
 * [CancelJoinRequestConfirmationDialog] and [LeaveConfirmationDialog], kinds 1 and 3 those dialogs.
 */
class DialogContentBuilder(
    val kind: Int,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
) {

    @Composable
    fun Content() {
        when (this.kind) {
            0 -> {
                // The confirm button runs the action first and then dismisses, so the dialog
                // closes only after the confirm callback returns.
                TextButton(onClick = {
                    onConfirm()
                    onDismiss()
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            }

            1 -> {
                CancelJoinRequestConfirmationDialog(onConfirm, onDismiss)
            }

            2 -> {
                TextButton(onClick = {
                    onConfirm()
                    onDismiss()
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            }

            else -> {
                // This branch is reached for kind 3 and for every unlisted value, negative ones
                // included.
                LeaveConfirmationDialog(onConfirm, onDismiss)
            }
        }
    }
}
