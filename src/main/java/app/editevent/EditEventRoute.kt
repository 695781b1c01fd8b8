/*
 * Shows the event edit form and, over it, each dialog whose marker in the shared state is
 * non-null: the holding-period picker, the judge-date picker and the delete confirmation. State is
 * read from viewModel.currentState, and edits are written back as whole copies into
 * viewModel.uiState. A song chosen on the search screen arrives through this entry's saved state
 * and is merged in before the form draws. Fields such as title, prize and description are edited
 * on other routes reached through navController.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.editevent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.datepicker.DatePickerDialog
import app.datepicker.DateRangePickerDialog
import app.datepicker.SelectableDatesOf
import app.dispatch2.DispatchCallback
import app.event.create.CropLauncherAction
import app.event.create.NavigateToSearchAction
import app.menu.ClickHandler
import app.ui.compose.ConfirmAlertDialog
import app.ui.CropImageContract
import com.google.android.gms.internal.measurement.EventInputRules
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The edit_event_detail destination: the edit form of an event, on the view model that the whole
 * "edit_event/{group_id}/{event_id}" graph shares, with its two date dialogs and the image crop.
 */
@Composable
fun EditEventRoute(backStackEntry: NavBackStackEntry, navController: NavController) {
    // Looked up once per entry; getBackStackEntry throws IllegalArgumentException when the graph
    // route is not on the back stack.
    val parentEntry = remember(backStackEntry) {
        navController.getBackStackEntry("edit_event/{group_id}/{event_id}")
    }
    // Scoped to the graph entry, so the instance lives as long as that graph stays on the back
    // stack.
    val viewModel: EditEventViewModel = hiltViewModel(parentEntry)
    val context = LocalContext.current
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { DispatchCallback(4, viewModel, context)(it) }
    // A song picked on the search screen comes back as the "song" result; it is taken once.
    val songResult = backStackEntry.savedStateHandle.getLiveData<SongUiModel>("song")
    val song by songResult.observeAsState()
    song?.let {
        // Clearing the value here causes one more pass with song null, so later recompositions
        // cannot add the same result again; it is cleared even when the song is rejected below.
        songResult.value = null
        val event = viewModel.currentState.event
        // At most three songs and no duplicates by equality: with three already present, or with
        // the same song present, the pick is dropped without notice.
        if (event.songs.size < 3 && it !in event.songs) {
            viewModel.uiState.value = viewModel.currentState.copy(event = event.copy(songs = event.songs + it))
        }
    }
    val uiState = viewModel.currentState
    uiState.holdingPeriodDialog?.let {
        val range = uiState.event.holdingPeriod?.let { EventInputRules.l(it) }
        val state = rememberDateRangePickerState(range?.first, range?.last, selectableDates = remember { SelectableDatesOf(TimeReachedCheck) })
        // Confirm first hands the picker state to ClickHandler, then runs the same handler as
        // dismiss, so both paths end in it.
        DateRangePickerDialog(
            state = state,
            title = stringResource(R.string.holding_period),
            onDismissRequest = EditEventActionHandler(viewModel, 3),
            onConfirm = {
                ClickHandler(6, state, viewModel)()
                EditEventActionHandler(viewModel, 3)()
            },
        )
    }
    uiState.judgeAtDialog?.let {
        // Starts at judgeAt plus a fixed millisecond offset, or empty when judgeAt is null. Days
        // are checked against viewModel.currentState each time they are asked about: with a period
        // ending at 1000, 1000 is refused and 1001 is allowed; with no period every day is
        // allowed.
        val state = rememberDatePickerState(
            uiState.event.judgeAt?.let { it + 32400000L },
            selectableDates = SelectableDatesOf { millis -> viewModel.currentState.event.holdingPeriod?.let { millis > it.last } ?: true },
        )
        DatePickerDialog(
            state = state,
            title = stringResource(R.string.judge_at),
            onDismissRequest = EditEventActionHandler(viewModel, 4),
            onConfirm = {
                ClickHandler(5, state, viewModel)()
                EditEventActionHandler(viewModel, 4)()
            },
        )
    }
    uiState.deleteEventDialog?.let {
        // Cancel and dismissal share EditEventActionHandler(viewModel, 1); only the OK button runs
        // EditEventActionHandler(viewModel, 2).
        ConfirmAlertDialog(
            onDismissRequest = EditEventActionHandler(viewModel, 1),
            confirmButton = { TextButton(EditEventActionHandler(viewModel, 2)) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(EditEventActionHandler(viewModel, 1)) { Text(stringResource(android.R.string.cancel)) } },
            text = stringResource(R.string.dialog_message_delete_event),
        )
    }
    // Once the server accepts the delete, the group screen reloads its events and this flow closes.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(uiState.deleteState, DeleteEventSuccessHandler(uiState, navController, context, null) as suspend CoroutineScope.() -> Unit)
    // Save only opens preview_edit_event; onSongChange removes the song with List minus, which
    // drops its first equal element.
    EditEventContent(
        state = uiState,
        onSaveClick = { navController.navigate("preview_edit_event") },
        onImageClick = CropLauncherAction(cropLauncher, 1),
        onTitleChange = NavigateToTitle(navController),
        onHoldingPeriodChange = EditEventActionHandler(viewModel, 5),
        onJudgeAtChange = EditEventActionHandler(viewModel, 6),
        onPrizeChange = NavigateToPrize(navController),
        onRequiresVideoChange = {
            viewModel.uiState.value = viewModel.currentState.copy(event = viewModel.currentState.event.copy(requiresVideo = it))
        },
        onWinnersClick = ClickHandler(7, navController, viewModel),
        onSongChange = {
            viewModel.uiState.value = viewModel.currentState.copy(event = viewModel.currentState.event.copy(songs = viewModel.currentState.event.songs - it))
        },
        onJudgementChange = NavigateToJudgement(navController),
        onDescriptionChange = { navController.navigate("set_edit_event_description") },
        onAddSongClick = NavigateToSearchAction(navController),
    )
}
