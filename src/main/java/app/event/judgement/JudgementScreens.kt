/*
 * Shows the judgement text editor for both the create-event and edit-event flows. Each
 * route-specific entry point finds the view model owned by its parent navigation entry. It reads
 * the current judgement and its validity from that model and hands both to the shared
 * SetEventJudgementScreen, along with a JudgementSetter that writes edits back. Each keystroke
 * goes from the field to JudgementSetter, then into the view model state, which recomposes this
 * screen with the new text.
 */
package app.event.judgement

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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.coroutine.context.AppUtils
import app.ui.compose.TextField
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

@Composable
fun SetCreateEventJudgementScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    // Get ViewModel from parent NavBackStackEntry
    val parentEntry = remember(backStackEntry) {
        // Recomputed only when backStackEntry changes; getBackStackEntry throws if no entry with
        // this route is on the back stack, so this screen must be opened from inside the
        // create_event graph.
        navController.getBackStackEntry("create_event/{group_id}")
    }
    // Scoping to the parent entry gives the same CreateEventViewModel instance the other
    // create-event screens use, so the edited judgement outlives this screen.
    val viewModel = viewModel<CreateEventViewModel>(parentEntry)
    // Kind 0 tells JudgementSetter to treat the model as a CreateEventViewModel.
    SetEventJudgementScreen(judgement = viewModel.currentState.event.judgement, isError = viewModel.currentState.event.isJudgementInvalid(), updateJudgement = JudgementSetter(viewModel, 0))
}

@Composable
fun SetEditEventJudgementScreen(backStackEntry: NavBackStackEntry, navController: NavController) {
    // Get ViewModel from parent NavBackStackEntry
    val parentEntry = remember(backStackEntry) {
        // Same lookup as the create flow, but the edit_event route must be on the back stack.
        navController.getBackStackEntry("edit_event/{group_id}/{event_id}")
    }
    val viewModel = viewModel<EditEventViewModel>(parentEntry)
    // Kind 1, like any value other than 0, selects the EditEventViewModel branch of
    // JudgementSetter.
    SetEventJudgementScreen(judgement = viewModel.currentState.event.judgement, isError = viewModel.currentState.event.isJudgementInvalid(), updateJudgement = JudgementSetter(viewModel, 1))
}

/**
 * Holds no state of its own: text and error flag come from the caller and every edit leaves
 * through updateJudgement, so the field only changes once the caller's state changes.
 */
@Composable
fun SetEventJudgementScreen(judgement: String, isError: Boolean, updateJudgement: (String) -> Unit) {
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(16.dp), verticalArrangement = Arrangement.Top) {
        Row(horizontalArrangement = Arrangement.Start) {
            Text(text = stringResource(R.string.judgement), modifier = Modifier
                .padding(bottom = 8.dp)
                .weight(1f), color = AppUtils.themeColors().secondary, style = MaterialTheme.typography.labelMedium)
            // Counts the trimmed length, so "  abc " shows 3 against the 150 limit even though the
            // stored text keeps its spaces.
            Text(text = stringResource(R.string.text_counter, judgement.trim().length, 150), modifier = Modifier.padding(bottom = 8.dp), color = AppUtils.themeColors().secondary, style = MaterialTheme.typography.labelMedium)
        }
        TextField(
            value = judgement, onValueChange = updateJudgement, modifier = Modifier
                .fillMaxWidth()
                .weight(1f), placeholder = stringResource(R.string.hint_text_length, 1, 150), isError = isError
        )
        // The message quotes the 1 to 150 range, but whether the text breaks it is decided by
        // isJudgementInvalid, not here.
        if (isError) {
            Text(
                text = stringResource(R.string.input_error_text_length, 1, 150), modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.End),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
