/*
 * Compose screens for editing an event's prize. Each entry point looks up its parent back-stack
 * entry by route and takes the view model scoped to it, so edits land in the same state as the
 * parent form. It then passes the current prize, its invalid flag and a PrizeSetterRef of the
 * matching kind to SetObbeTiaScreen. That screen renders a label with a length counter, the text
 * field and, when flagged, an error line.
 */
package obbetia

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
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import app.theme.themeColors

@Composable
fun SetCreateObbeTiaScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    // The view model is shared with the parent create-event destination.
    val parentEntry = remember(backStackEntry) {
        // remember keyed on backStackEntry repeats the lookup only when the entry changes;
        // getBackStackEntry throws if the route is not on the back stack.
        navController.getBackStackEntry("create_event/{group_id}")
    }
    val model: CreateEventViewModel = viewModel(viewModelStoreOwner = parentEntry)
    // Kind 0 falls into PrizeSetterRef's else branch, which casts the model to
    // CreateEventViewModel.
    SetObbeTiaScreen(
        model.currentState.event.prize,
        model.currentState.event.isPrizeInvalid,
        PrizeSetterRef(model, 0),
    )
}

@Composable
fun SetEditObbeTiaScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    // The view model is shared with the parent edit-event destination.
    val parentEntry = remember(backStackEntry) {
        navController.getBackStackEntry("edit_event/{group_id}/{event_id}")
    }
    val model: EditEventViewModel = viewModel(viewModelStoreOwner = parentEntry)
    SetObbeTiaScreen(
        model.currentState.event.prize,
        model.currentState.event.isPrizeInvalid,
        PrizeSetterRef(model, 1),
    )
}

@Composable
fun SetObbeTiaScreen(prize: String, isError: Boolean, onPrizeChange: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Row {
            Text(
                text = stringResource(R.string.prize),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .weight(1f),
                color = themeColors().secondary,
                style = MaterialTheme.typography.labelMedium,
            )
            // The counter shows the trimmed length against 150, for example "  ab " counts as 2,
            // while the field itself keeps the spaces.
            Text(
                text = stringResource(R.string.text_counter, prize.trim().length, 150),
                modifier = Modifier.padding(bottom = 8.dp),
                color = themeColors().secondary,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // weight(1f) lets the field fill the Column's remaining height; onPrizeChange receives
        // every edit unfiltered, so nothing here caps the input at 150.
        TextField(
            value = prize,
            onValueChange = onPrizeChange,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            placeholder = stringResource(R.string.hint_text_length, 1, 150),
            isError = isError,
        )
        // The error line is driven only by the caller's isError flag, not by the length shown in
        // the counter.
        if (isError) {
            Text(
                text = stringResource(R.string.input_error_text_length, 1, 150),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.End),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
