/*
 * Connects the edit-group form to its view model: the route reads the view model's state and turns
 * it into a delete confirmation dialog, one-shot toasts and back navigation. Form actions call
 * view model handlers directly, while a photo tap launches an image crop whose result goes to
 * onUpdateGroupImage. Events and errors are consumed by writing the state back with that field
 * nulled, then acting on them. The form sits inside a load-state placeholder that offers retry.
 */
package app.editgroup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.CropImageContract
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.LoadStatePlaceholder
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

private typealias ActionCallback = () -> Unit

@Composable
fun EditGroupRoute(
    entry: NavBackStackEntry,
    navController: NavController,
    onNavigateBack: ActionCallback
) {
    // The view model is scoped to the edit_group back stack entry.
    val parentEntry = remember(entry) { navController.getBackStackEntry("edit_group/{group_id}") }
    // getBackStackEntry throws if no edit_group/{group_id} entry is on the back stack, so this
    // route must be nested beneath it.
    val viewModel: EditGroupViewModel = hiltViewModel(parentEntry)
    val state = viewModel.state

    if (state.deleteDialog != null) {
        DeleteGroupDialog(
            onDismiss = viewModel::onDeleteGroupDialogDismiss,
            onConfirm = viewModel::onDeleteGroupDialogConfirm,
        )
    }

    // The event is nulled in uiState before the toast and navigation, so a later recomposition
    // reading the new state does not repeat them.
    state.groupDeletedEvent?.let {
        viewModel.uiState.value = state.copy(groupDeletedEvent = null)
        showToastRes(R.string.group_deleted, LocalContext.current)
        onNavigateBack()
    }

    // Same consume-then-act pattern: the error is cleared first so its toast shows once.
    state.error?.let {
        viewModel.uiState.value = state.copy(error = null)
        LocalContext.current.showErrorToast(it)
    }

    // The crop contract takes Unit as input, and its result is handed straight to
    // onUpdateGroupImage.
    val cropImageLauncher = rememberLauncherForActivityResult(CropImageContract(), viewModel::onUpdateGroupImage)

    // Name and screen-name taps build separate EditGroupNavigation handlers that differ only in
    // the trailing 0 or 1 argument.
    EditGroupContent(
        state = state,
        onPhotoClick = { cropImageLauncher.launch(Unit) },
        onNameClick = EditGroupNavigation(viewModel, navController, 0),
        onScreenNameClick = EditGroupNavigation(viewModel, navController, 1),
        onPublicChange = viewModel::onPublicChange,
        onLiveLimitedChange = viewModel::onLiveLimitedChange,
        onDeleteClick = viewModel::onDeleteGroupClick,
        onRetry = viewModel::onRetry,
    )
}

@Composable
private fun DeleteGroupDialog(
    onDismiss: ActionCallback,
    onConfirm: ActionCallback,
) {
    // Confirm calls onConfirm before onDismiss, so the delete request is made and then the same
    // dismiss callback as Cancel and outside taps runs.
    ConfirmAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onConfirm()
                onDismiss()
            }) {
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = android.R.string.cancel))
            }
        },
        text = stringResource(id = R.string.dialog_message_delete_group)
    )
}

@Composable
internal fun EditGroupContent(
    state: EditGroupUiState,
    onPhotoClick: ActionCallback,
    onNameClick: ActionCallback,
    onScreenNameClick: ActionCallback,
    onPublicChange: (Boolean) -> Unit,
    onLiveLimitedChange: (Boolean) -> Unit,
    onDeleteClick: ActionCallback,
    onRetry: ActionCallback,
) {
    LoadStatePlaceholder(
        loadState = state.loadState,
        onRetryButtonClick = onRetry,
        modifier = Modifier.fillMaxSize(),
    ) {
        // The form itself is the EditGroupContent class; onScreenNameClick opens the description editor.
        EditGroupContent(onPhotoClick, onNameClick, state, onScreenNameClick, onPublicChange, onLiveLimitedChange, onDeleteClick)()
    }

}
