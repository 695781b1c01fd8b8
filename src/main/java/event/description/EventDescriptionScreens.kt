/*
 * Shows the description step of the create-event and edit-event flows. Each entry screen looks up
 * its flow's parent back-stack entry and takes the view model scoped to that entry. The text typed
 * here therefore lives in the same state as the flow's other steps. Each screen passes the current
 * description, its invalid flag and the view model's setter to the shared editor. The editor only
 * displays: the error flag comes from the view model, and each keystroke goes straight to
 * setDescription.
 */
package event.description

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.theme.themeColors
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

/** set_create_event_description: the description of the event being created. */
@Composable
fun CreateEventDescriptionScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    // remember keyed on backStackEntry looks the parent entry up once for this entry instead of on
    // each recomposition.
    val parentEntry = remember(backStackEntry) { navController.getBackStackEntry("create_event/{group_id}") }
    val viewModel: CreateEventViewModel = viewModel(viewModelStoreOwner = parentEntry)
    SetEventDescriptionScreen(
        viewModel.currentState.event.description,
        viewModel.currentState.event.isDescriptionInvalid,
        viewModel::setDescription,
    )
}

/** set_edit_event_description: the description of the event being edited. */
@Composable
fun EditEventDescriptionScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    // The route string must match the edit graph's route exactly, or getBackStackEntry throws.
    val parentEntry = remember(backStackEntry) { navController.getBackStackEntry("edit_event/{group_id}/{event_id}") }
    val viewModel: EditEventViewModel = viewModel(viewModelStoreOwner = parentEntry)
    SetEventDescriptionScreen(
        viewModel.currentState.event.description,
        viewModel.currentState.event.isDescriptionInvalid,
        viewModel::setDescription,
    )
}

/** The description editor of both flows: 10 to 1000 characters, the count of the trimmed text shown. */
@Composable
fun SetEventDescriptionScreen(description: String, isError: Boolean, onDescriptionChange: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        // The label's weight pushes the counter to the row's end.
        Row {
            Text(
                text = stringResource(R.string.event_description),
                modifier = Modifier.padding(bottom = 8.dp).weight(1f),
                color = themeColors().secondary,
                style = MaterialTheme.typography.labelMedium,
            )
            // Counts the trimmed text: "  hello  " shows 5 of 1000, though the field holds 9
            // characters.
            Text(
                text = stringResource(R.string.text_counter, description.trim().length, 1000),
                modifier = Modifier.padding(bottom = 8.dp),
                color = themeColors().secondary,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        TextField(
            value = description,
            onValueChange = onDescriptionChange,
            modifier = Modifier.fillMaxWidth().weight(1f),
            placeholder = stringResource(R.string.hint_text_length, 10, 1000),
            isError = isError,
        )
        // The hint under the field shows only while the view model marks the text invalid.
        if (isError) {
            Text(
                text = stringResource(R.string.input_error_text_length, 10, 1000),
                modifier = Modifier.padding(top = 4.dp).align(Alignment.End),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
