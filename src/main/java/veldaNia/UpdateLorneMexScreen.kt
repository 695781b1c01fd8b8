/*
 * Builds the Compose screen for editing one live archive: a publish-type setting, a delete button
 * and an update button. UpdateLorneMexScreen reads the view model's UI state on each recomposition
 * and shows the publish-type dialog or the delete dialog when its marker field is non-null. It
 * handles the one-shot completion and error fields by clearing them in state before it shows a
 * toast. UpdateLorneMexContent draws only from the state and callbacks it is given, and
 * DeleteDialog only asks for confirmation.
 */
package veldaNia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.garrozo.LorneMexViewModel2
import app.theme.themeColors
import app.theme.AppColors
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.ItemsAlertDialog
import app.ui.compose.ListDivider
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel

// DeleteLorneMex
@Composable
fun DeleteDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The confirm button calls onDismiss before onConfirm, so the dialog's close callback always
    // runs first.
    ConfirmAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                }
            ) {
                Text(text = stringResource(R.string.delete_confirmation))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // The label uses the platform's built-in cancel string, and cancelling calls only
                // onDismiss.
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        text = stringResource(R.string.dialog_message_delete_live_archive)
    )
}
// UpdateLorneMex
@Composable
fun UpdateLorneMexContent(
    uiState: UpdateLorneMexUiState = UpdateLorneMexUiState("", null, 7),
    onPublishTypesClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onUpdateClick: () -> Unit = {},
) {

    // The outer column fills the screen, and the inner scrolling column takes weight 1f, so the
    // two buttons stay below it at the bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            // [MARK] LIVE TITLE
            Text(
                text = stringResource(id = R.string.live_title),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary
            )

            Text(
                text = uiState.liveTitle,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                style = MaterialTheme.typography.bodyLarge,
                color = themeColors().primary
            )

            // Dividers mark the top and bottom of the publish-type row.
            ListDivider()

            // [MARK] PUBLISHING SETTINGS
            Row(
                modifier = Modifier
                    .clickable(onClick = onPublishTypesClick)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start
            ) {

                // Weight 1f pushes the selected type's label to the end of the row.
                Text(
                    text = stringResource(id = R.string.public_settings_title),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                    color = themeColors().secondary,
                )

                // The label is drawn only when the state has a publish type. With null, the row
                // shows only its title.
                uiState.publishType?.let { publishType ->
                    Text(
                        text = stringResource(id = publishType.labelResId),
                        style = MaterialTheme.typography.bodyLarge,
                        color = themeColors().primary,
                    )
                }
            }

            ListDivider()
        }

        // [MARK] DELETE BUTTON
        app.ui.compose.Button(
            onClick = onDeleteClick,
            modifier = Modifier.padding(horizontal = 16.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.color11),
            content = {
                Text(
                    text = stringResource(id = R.string.delete_state),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        )


        // [MARK] EDIT AND UPLOAD BUTTON
        app.ui.compose.Button(
            onClick = onUpdateClick,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp),
            enabled = uiState.updateButtonEnabled,
            content = {
                Text(
                    text = stringResource(id = R.string.modify_upload),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        )
    }
}

@Composable
fun UpdateLorneMexScreen(
    navController : NavController,
    lorneMexViewModel: LorneMexViewModel2,
    onFinished: () -> Unit,
) {
    // The view model is obtained through Hilt from the current ViewModel store owner.
    val viewModel: UpdateLorneMexViewModel = hiltViewModel()

    val context = LocalContext.current
    // The state is read once per recomposition. The branches below act on this snapshot and write
    // modified copies of it back.
    val uiState = viewModel.uiState()

    if (uiState.publishTypesDialog != null) {
        // The list comes from the state's available types, with the current type preselected.
        // Selecting an item and dismissing the dialog both go to callbacks built around the view
        // model.
        ItemsAlertDialog(
            items = uiState.availablePublishTypes as List<PublishType>,
            labelResId = PublishTypeLabelResIdLambda,
            onSelected = PublishTypeSetterRef(viewModel),
            onDismiss = UpdateLorneMexStateUpdater(viewModel, uiState, 0),
            title = stringResource(id = R.string.public_settings_title),
            selected = uiState.publishType
        )
    }

    if (uiState.deleteDialog != null) {
        // The dialog is shown only while deleteDialog is non-null. Both of its callbacks are built
        // around the view model.
        DeleteDialog(
            onConfirm = UpdateLorneMexActionRef(viewModel, 1),
            onDismiss = UpdateLorneMexStateUpdater(viewModel, uiState, 1)
        )
    }

    uiState.updateCompletedEvent?.let {
        // Clearing the event before acting on it makes it one-shot. Without this step, the next
        // recomposition would see the event again and repeat both the toast and onFinished.
        viewModel.state.value = uiState.copy(updateCompletedEvent = null)
        showToastRes(R.string.modify_uploaded_content_completed, context)
        onFinished()
    }

    // A finished delete is handled the same one-shot way, with its own message.
    uiState.deleteCompletedEvent?.let {
        viewModel.state.value = uiState.copy(deleteCompletedEvent = null)
        showToastRes(R.string.delete_uploaded_content_completed, context)
        onFinished()
    }

    // Errors are consumed the same way: they are cleared from state and then shown as a toast,
    // without calling onFinished.
    uiState.error?.let { error ->
        viewModel.state.value = uiState.copy(error = null)
        context.showErrorToast(error)
    }

    // Because the effect is keyed on Unit, initUiState runs once when the screen enters
    // composition rather than on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.initUiState(lorneMexViewModel)
    }

    // The update button's enabled flag comes from state, so after an action sets
    // updateButtonEnabled to false, the button stays disabled until the state changes it.
    UpdateLorneMexContent(
        uiState = uiState,
        onPublishTypesClick = UpdateLorneMexActionRef(viewModel, 2),
        onDeleteClick = NavigateToClipLorneMex(navController),
        onUpdateClick = UpdateLorneMexActionRef(viewModel, 0),
    )
}
