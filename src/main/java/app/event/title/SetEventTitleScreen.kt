/*
 * Renders the title step shared by the create-event and edit-event flows. Each wrapper finds its
 * flow's parent back stack entry and gets the view model scoped to it. It then passes that view
 * model's current title, its invalid flag and its setTitle to the stateless SetEventTitleScreen.
 * That screen shows a label, a single-line field and, only while the title is flagged invalid, an
 * error line.
 */
package app.event.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import app.theme.LocalThemeColors
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

@Composable
fun SetCreateEventTitleScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    // Keyed on backStackEntry, so the lookup reruns only when the current entry changes;
    // getBackStackEntry throws IllegalArgumentException unless this route is on the back stack, so
    // this screen must be opened inside the create flow.
    val navBackStackEntry = remember(backStackEntry) {
        navController.getBackStackEntry("create_event/{group_id}")
    }
    // Scoping to the parent entry yields the same view model instance as the other create-flow
    // screens, so the title edited here is the one that flow later uses.
    val viewModel: CreateEventViewModel = viewModel(viewModelStoreOwner = navBackStackEntry)
    SetEventTitleScreen(
        title = viewModel.currentState.event.title,
        isTitleInvalid = viewModel.currentState.event.isTitleInvalid,
        onTitleChange = viewModel::setTitle
    )
}

@Composable
fun SetEditEventTitleScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    val navBackStackEntry = remember(backStackEntry) {
        // Same lookup as the create wrapper, but the edit route carries both group and event ids.
        navController.getBackStackEntry("edit_event/{group_id}/{event_id}")
    }
    val viewModel: EditEventViewModel = viewModel(viewModelStoreOwner = navBackStackEntry)
    SetEventTitleScreen(
        title = viewModel.currentState.event.title,
        isTitleInvalid = viewModel.currentState.event.isTitleInvalid,
        onTitleChange = viewModel::setTitle
    )
}

@Composable
fun SetEventTitleScreen(
    title: String,
    isTitleInvalid: Boolean,
    onTitleChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.event_title),
            modifier = Modifier.padding(bottom = 8.dp),
            color = LocalThemeColors.current.tertiary,
            style = MaterialTheme.typography.labelMedium
        )
        // The field shows only the title passed in, so typed text appears only once the caller's
        // state holds it.
        TextField(
            value = title,
            onValueChange = onTitleChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            placeholder = stringResource(R.string.hint_text_length, 1, 26),
            isError = isTitleInvalid,
            singleLine = true
        )
        // The flag comes from the caller's state and this screen does no length check itself; the
        // bounds 1 and 26 here and in the placeholder are only message arguments.
        if (isTitleInvalid) {
            Text(
                text = stringResource(R.string.input_error_text_length, 1, 26),
                modifier = Modifier.align(Alignment.End),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
