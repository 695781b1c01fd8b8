/*
 * Shows an editor for a group's description and keeps it in step with the parent group-edit view
 * model. The screen takes its own view model from the current store owner and the group view model
 * from the "edit_group/{group_id}" back stack entry. During composition it handles one-shot state
 * fields: a saved description is cleared, copied into the parent state and followed by a pop back,
 * and an error is cleared and shown as a toast. A null description is seeded from the parent
 * before EditGroupDescriptionContent draws everything from that state.
 */
package app.groupedit

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.coroutine.context.AppUtils
import app.dispatch2.DispatchCallback
import app.editgroup.copy
import app.ui.compose.Button
import app.ui.compose.TextField
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.description.EditGroupDescriptionViewModel

@Composable
public fun EditGroupDescriptionScreen(
    backStackEntry: NavBackStackEntry,
    navController: NavController,
) {
    // Precondition: the screen must be composed under a ViewModelStoreOwner, or an
    // IllegalStateException is thrown before any view model is made.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: Any = hiltViewModel<EditGroupDescriptionViewModel>(owner)

    // The edit group view model is scoped to the parent navigation entry
    val parentEntry = remember(backStackEntry) {
        // Keyed on backStackEntry, so the lookup runs once per entry. getBackStackEntry throws if
        // no entry with this route is on the back stack.
        navController.getBackStackEntry("edit_group/{group_id}")
    }
    val parentOwner = parentEntry
    val editGroupViewModel = hiltViewModel<EditGroupViewModel>(parentOwner)

    var descVm = viewModel as EditGroupDescriptionViewModel
    val state = descVm.state
    val parentState = editGroupViewModel.state
    val updatedDescription = state.updatedDescription
    if (updatedDescription != null) {
        // Hand the saved description to the parent screen and go back
        descVm.uiState.value = state.copy(updatedDescription = null)
        editGroupViewModel.uiState.value = parentState.copy(description = updatedDescription)
        // With inclusive false, entries above the named route are popped and that entry stays on
        // top.
        navController.popBackStack("edit_group_detail/{group_id}", false)
    }
    val error = state.error
    if (error != null) {
        // Cleared before the toast so each error is shown only once, not on every recomposition.
        descVm.uiState.value = state.copy(error = null)
        showErrorToast(LocalContext.current, error)
    }
    // Only a null description is seeded, so once the state holds any string, even an empty one,
    // the parent's value no longer overwrites it.
    if (descVm.state.description == null) {
        descVm.uiState.value = descVm.state.copy(description = parentState.description)
    }
    // Built anew on each composition, so it always holds the parent state read in this pass.
    val callback = DispatchCallback(11, parentState, descVm)
    // The seeded state is read again: the view model made in this composition recomposes nothing on its first write.
    EditGroupDescriptionContent(descVm.state, { callback(it.orEmpty()) }, descVm::update)
}

/**
 * Stateless: it draws only from the given state, passes text edits to onDescriptionChange and taps
 * to onSubmit.
 */
@Composable
internal fun EditGroupDescriptionContent(
    state: EditGroupDescriptionUiState,
    onDescriptionChange: (String?) -> Unit,
    onSubmit: () -> Unit,
) {
    val description = state.description
    // One flag drives both the field's error styling and the length message shown below it.
    val isError = !state.isDescriptionValid
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(16.dp)
        ) {
            Row(modifier = Modifier.padding(bottom = 8.dp)) {
                Text(
                    text = stringResource(R.string.group_description),
                    modifier = Modifier.weight(1f),
                    color = AppUtils.themeColors().primary,
                    style = MaterialTheme.typography.labelMedium
                )
                // The counter counts trimmed text. For example, "  abc " counts as 3 and is shown
                // against 1000; a null description counts as 0.
                val length = when {
                    description == null -> 0
                    else -> description.trim().length
                }
                Text(
                    text = stringResource(
                        R.string.text_counter,
                        length,
                        1000
                    ),
                    color = AppUtils.themeColors().primary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // A null description is shown as an empty field. The error message below uses the same
            // bounds, 10 to 1000.
            TextField(
                value = description ?: "",
                onValueChange = onDescriptionChange,
                placeholder = stringResource(R.string.hint_text_length, 10, 1000),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                isError = isError,
            )
            if (isError) {
                Text(
                    text = stringResource(
                        R.string.input_error_text_length,
                        10,
                        1000
                    ),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .align(Alignment.End)
                )
            }
        }
        // Enabled only while updateButtonEnabled is true; loadGroupDescription sets it to false
        // while the update request runs.
        Button(
            onClick = onSubmit,
            shape = RectangleShape,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = state.updateButtonEnabled,
        ) {
            Text(text = stringResource(R.string.change), style = MaterialTheme.typography.titleSmall)
        }
    }
}
