/*
 * Shows the group-name step of a group-creation flow and ties it to a view model that the rest of
 * that flow shares. The route scopes the view model to the "create_group" back stack entry, so
 * every screen under that entry sees the same state. The content reads the name and its validity
 * flag from that state and reports each edit through a callback.
 */
package app.creategroup.name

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
import app.group.copy
import app.ui.compose.TextField as AppTextField
import app.group.screens.CreateGroupUiState
import app.theme.LocalThemeColors
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel

@Composable
fun SetGroupNameRoute(
    backStackEntry: NavBackStackEntry,
    navController: NavController,
) {
    // Keyed on backStackEntry, so the lookup runs again only when this destination's entry
    // changes. getBackStackEntry throws if "create_group" is not on the back stack.
    val navBackStackEntry = remember(backStackEntry) {
        navController.getBackStackEntry("create_group")
    }
    val model: CreateGroupViewModel = viewModel(navBackStackEntry)
    // Each edit writes a copy of the current state with only name replaced, so fields set on other
    // steps are kept.
    SetGroupNameContent(state = model.currentState(), onNameChange = { model.state.value = model.currentState().copy(name = it) })
}

@Composable
fun SetGroupNameContent(state: CreateGroupUiState, onNameChange: (String) -> Unit) {

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.group_name),
            color = LocalThemeColors.current.tertiary,
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.labelMedium,
        )

        // The 1 and 15 are format arguments for the hint string, and the error text below passes
        // the same pair.
        AppTextField(
            value = state.name,
            onValueChange = onNameChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            placeholder = stringResource(id = R.string.hint_text_length, 1, 15),
            isError = state.isNameInvalid,
            singleLine = true,
        )
        // The error line is right-aligned under the field and is shown only while isNameInvalid is
        // true.
        if (state.isNameInvalid) {
            Text(
                text = stringResource(id = R.string.input_error_text_length, 1, 15),
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.align(Alignment.End),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
