/*
 * Shows the screen-name step of group creation. The outer composable gets the view model scoped to
 * the create_group entry and passes its state and a setter to a stateless content composable. That
 * content reads the name and its validity back from the state.
 */
package group.creategroup.screenname

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.group.screens.CreateGroupUiState
import app.theme.FenlenoTheme
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel

@Composable
fun setGroupScreenNameScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    // The view model is shared with the whole group creation flow
    val parentEntry = remember(backStackEntry) {
        // getBackStackEntry throws when create_group is not on the back stack, so this step must
        // be reached inside that graph. remember repeats the lookup only when backStackEntry
        // changes.
        navController.getBackStackEntry("create_group")
    }
    // Keyed to parentEntry, the view model lives as long as that entry, so the entered name
    // survives moving between steps.
    val model = hiltViewModel<CreateGroupViewModel>(parentEntry)

    screenNameContent(
        state = model.currentState(),
        onScreenNameChange = SetScreenNameReference(model)
    )
}

@Composable
fun screenNameContent(state: CreateGroupUiState, onScreenNameChange: (String) -> Unit) {
    // verticalScroll comes before padding, so the 16dp inset scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.screen_name),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.labelMedium,
            color = FenlenoTheme.colors.secondary
        )
        // singleLine blocks line breaks, and isError uses the same check as the message below, so
        // the error field and its text appear together.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Ascii
            ),
            value = state.screenName,
            isError = state.isScreenNameInvalid(),
            placeholder = stringResource(R.string.hint_screen_name),
            onValueChange = onScreenNameChange,
        )
        if (state.isScreenNameInvalid()) {
            // This align comes from the Column scope and moves only the message to the end edge.
            Text(
                text = stringResource(R.string.input_error_screen_name),
                modifier = Modifier.align(Alignment.End),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
