/*
 * Shows the group-description step of group creation. The NavBackStackEntry overload takes the
 * view model scoped to the "create_group" back stack entry, so this screen shares state with the
 * other creation steps. It passes that state and setter to the stateless overload. That overload
 * draws a label with a character counter and a text field, plus an error line when the state
 * reports the description invalid.
 */
package group.creategroup.description

import androidx.compose.foundation.layout.Arrangement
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.coroutine.context.AppUtils
import app.group.screens.CreateGroupUiState
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel

@Composable
fun SetGroupDescriptionScreen(
    backStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // Keyed on backStackEntry, so the owner lookup reruns only when the entry changes.
    // getBackStackEntry throws if "create_group" is not on the back stack.
    val owner: ViewModelStoreOwner = remember(backStackEntry) {
        navController.getBackStackEntry("create_group")
    }
    val viewModel: CreateGroupViewModel = hiltViewModel(owner)
    SetGroupDescriptionScreen(
        state = viewModel.currentState(),
        onDescriptionChange = viewModel::setDescription
    )
}

@Composable
fun SetGroupDescriptionScreen(
    state: CreateGroupUiState,
    onDescriptionChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {

        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.group_description),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .weight(1f),
                color = AppUtils.themeColors().secondary,
                style = MaterialTheme.typography.labelMedium
            )
            // The counter uses the trimmed length, so spaces at either end are not counted: "  hi
            // " shows 2 against the limit of 1000.
            Text(
                text = stringResource(
                    R.string.text_counter,
                    state.description.trim().length,
                    1000
                ),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = AppUtils.themeColors().secondary,
                style = MaterialTheme.typography.labelMedium
            )
        }

        // Each edit goes straight to onDescriptionChange. The field shows whatever
        // state.description holds, so the text only changes once the view model updates the state.
        TextField(
            value = state.description,
            onValueChange = onDescriptionChange,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            placeholder = stringResource(
                R.string.hint_text_length,
                10,
                1000
            ),
            isError = state.isDescriptionInvalid(),
        )

        // The 10 and 1000 are only formatting arguments for the message. Whether the text is
        // invalid is decided by isDescriptionInvalid alone.
        if (state.isDescriptionInvalid()) {
            Text(
                text = stringResource(
                    R.string.input_error_text_length,
                    10,
                    1000
                ),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.End),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium
            )
        }

    }
}
