/*
 * Builds the create-event form in Compose. A stateless screen draws the draft event from a
 * CreateEventUiState, marks each field with a validity icon and enables the preview button only
 * when everything passes. A destination wrapper resolves a CreateEventViewModel scoped to the
 * parent navigation entry, merges a song returned through saved state and shows the date pickers
 * while their dialog flags are set. It then binds the screen's callbacks to the ViewModel or to
 * navigation. User input flows back through those callbacks, and the screen only re-renders what
 * the ViewModel's current state holds.
 */
package app.event.create

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.event.ui.EditableSongs
import app.event.ui.Prohibitions
import app.datepicker.DatePickerDialog
import app.datepicker.DateRangePickerDialog
import app.datepicker.SelectableDatesOf
import app.theme.FenlenoTheme
import app.ui.CropImageContract
import app.ui.compose.Button
import app.ui.compose.CheckboxListItem
import app.ui.compose.EventDetailItem
import app.ui.compose.EventImage
import app.ui.compose.ListDivider
import app.ui.compose.SwitchListItem
import app.ui.compose.ValidationIcon
import app.ui.formatDateSlash
import app.ui.formatDateTime
import app.dispatch2.DispatchCallback
import app.menu.ClickHandler
import app.editevent.copy
import com.google.android.gms.internal.measurement.EventInputRules
import java.util.Date
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel

/**
 * Renders purely from uiState and keeps no state of its own apart from scroll position. Every
 * callback defaults to a no-op, so callers pass only the ones they need. Validity is computed per
 * row from the event's own checks, and the same data feeds enableSubmit, so a red icon on any row
 * keeps the button disabled.
 */
@Composable
fun CreateEventScreen(
    uiState: CreateEventUiState,
    onImageClick: () -> Unit = {},
    onTitleClick: () -> Unit = {},
    onHoldingPeriodClick: () -> Unit = {},
    onJudgeAtClick: () -> Unit = {},
    onPrizeClick: () -> Unit = {},
    onRequiresVideoChange: (Boolean) -> Unit = {},
    onSongsClick: () -> Unit = {},
    onSongClick: (SongUiModel?) -> Unit = {},
    onJudgementClick: () -> Unit = {},
    onDescriptionClick: () -> Unit = {},
    onAgreeTermsChange: (Boolean) -> Unit = {},
    onSubmitClick: () -> Unit = {},
) {
    val event = uiState.event
    val holdingPeriod = event.holdingPeriod
    // Submit stays disabled until every field passes its check and the terms are ticked. The
    // holding period must also be set and pass EventInputRules.g.
    val enableSubmit = event.isValid() && uiState.agreeTerms
            && holdingPeriod != null && EventInputRules.g(holdingPeriod)
    // The inner column takes weight(1F), so it fills the height the button leaves and scrolls. The
    // Submit button therefore stays pinned at the bottom.
    Column(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .weight(1F)
                .verticalScroll(rememberScrollState())
        ) {
            Prohibitions()
            ListDivider()
            Text(
                stringResource(R.string.event_image),
                color = FenlenoTheme.colors.tertiary,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp)
            )
            Box {
                EventImage(
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable { onImageClick() },
                    title = if (event.isImageGiven) null else event.title,
                    uri = event.imageUri
                )
                // This icon is drawn over the image's top-end corner with no click handler of its
                // own.
                Icon(
                    Icons.Default.Edit,
                    contentDescription = stringResource(R.string.action_edit),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 8.dp, top = 8.dp)
                        .size(24.dp)
                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                        .padding(4.dp),
                    tint = Color.White
                )
            }
            ListDivider()
            EventDetailItem(
                stringResource(R.string.event_title),
                placeholder = stringResource(R.string.hint_text_length, 1, 26),
                onClick = onTitleClick,
                description = event.title,
                icon = { ValidationIcon(isValid = !uiState.event.isTitleInvalid()) },
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.holding_period),
                placeholder = stringResource(R.string.hint_event_holding_period),
                onClick = onHoldingPeriodClick,
                description = event.holdingPeriod?.let {
                    stringResource(
                        R.string.date_period,
                        formatDateTime(Date(it.first)),
                        formatDateTime(Date(it.last))
                    )
                },
                icon = { ValidationIcon(isValid = event.holdingPeriod?.let(EventInputRules::g) != false) },
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.judge_at),
                placeholder = stringResource(R.string.hint_event_judge_at),
                onClick = onJudgeAtClick,
                description = event.judgeAt?.let { Date(it).formatDateSlash() },
                icon = { ValidationIcon(isValid = !uiState.event.isJudgeAtOutOfPeriod()) },
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.prize),
                placeholder = stringResource(R.string.hint_event_prize),
                onClick = onPrizeClick,
                description = event.prize,
                icon = { ValidationIcon(isValid = !uiState.event.isPrizeInvalid()) },
            )
            ListDivider()
            SwitchListItem(
                stringResource(R.string.requires_video),
                event.requiresVideo,
                onRequiresVideoChange,
                subtitle = stringResource(R.string.cannot_be_changed_after_publication)
            )
            ListDivider()
            // Removal hands over a nullable SongUiModel, and the destination ignores null.
            EditableSongs(
                songs = event.songs,
                onAddButtonClick = onSongsClick,
                onRemoveClick = onSongClick
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.judgement),
                placeholder = stringResource(R.string.hint_event_judgement),
                onClick = onJudgementClick,
                description = event.judgement,
                icon = { ValidationIcon(isValid = !uiState.event.isJudgementInvalid()) },
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.event_description),
                placeholder = stringResource(R.string.hint_event_description),
                onClick = onDescriptionClick,
                description = event.description,
                icon = { ValidationIcon(isValid = !uiState.event.isDescriptionInvalid()) },
            )
            ListDivider()
            Text(
                stringResource(R.string.create_event_cautions),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall
                    .copy(fontWeight = FontWeight.Normal),
                modifier = Modifier.padding(16.dp)
            )
            ListDivider()
            // This checkbox's value is the agreeTerms flag that enableSubmit requires.
            CheckboxListItem(
                stringResource(R.string.agree_terms),
                uiState.agreeTerms,
                onAgreeTermsChange,
                subtitle = stringResource(R.string.agree_terms_description)
            )
        }
        Button(
            onSubmitClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = enableSubmit,
            shape = RectangleShape
        ) {
            Text(stringResource(R.string.action_preview))
        }
    }
}

/**
 * Connects the form to its ViewModel, the image cropper, a song result coming back through saved
 * state and the two date dialogs. The song merge runs before currentState is read for rendering.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateEventDestination(
    backStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // The ViewModel is owned by the "create_event/{group_id}" entry rather than by this
    // destination. Any screen resolving the same parent entry gets the same instance, and the
    // entry must be on the back stack or getBackStackEntry throws. remember keys the lookup on
    // backStackEntry, so the search runs again only when the entry changes.
    val parentEntry = remember(backStackEntry) {
        navController.getBackStackEntry("create_event/{group_id}")
    }
    val viewModel: CreateEventViewModel = hiltViewModel<CreateEventViewModel>(parentEntry)
    val context = LocalContext.current
    // The crop result is handed to DispatchCallback together with the ViewModel and context. The
    // launcher is registered on every composition and is started from the image click through
    // CropLauncherAction.
    val mImageCropLauncher = rememberLauncherForActivityResult(
        CropImageContract(), { DispatchCallback(3, viewModel, context)(it) }
    )
    // Reads a SongUiModel posted under the key "song" into this entry's saved state.
    val liveData = backStackEntry.savedStateHandle.getLiveData<SongUiModel>("song")
    val observeAsState by liveData.observeAsState()
    observeAsState?.let { song ->
        liveData.value = null
        // A song is appended only while fewer than three are held and it is not already present.
        // For example, with two songs a new one makes three, while with three songs, or with a
        // duplicate, nothing changes.
        if (3 > viewModel.currentState.event.songs.size && song !in viewModel.currentState.event.songs) {
            viewModel.uiState.value = viewModel.currentState.copy(
                event = viewModel.currentState.event.copy(songs = viewModel.currentState.event.songs + song)
            )
        }
    }
    val uiState = viewModel.currentState
    val event = uiState.event

    // holdingPeriodDialog acts as a flag, and the dialog shows while it is non-null. Dismissing
    // resets it to null, and so does the positive button once the picked range is stored.
    uiState.holdingPeriodDialog?.let {
        // The picker starts from EventInputRules.l of the stored period, not from the raw range. With no
        // period set, the picker opens with nothing selected.
        val pickerRange = event.holdingPeriod?.let { EventInputRules.l(it) }
        // The state is remembered inside the flag's let, so it leaves composition when the dialog
        // closes. Each reopening re-seeds the picker from the stored period.
        val dateRangePickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = pickerRange?.first,
            initialSelectedEndDateMillis = pickerRange?.last,
            selectableDates = remember { SelectableDatesOf(MinTimestampFilter) },
        )
        DateRangePickerDialog(
            state = dateRangePickerState,
            title = stringResource(R.string.holding_period),
            onDismissRequest = CreateEventDialogAction(viewModel, 2),
            onConfirm = {
                ClickHandler(3, dateRangePickerState, viewModel)()
                CreateEventDialogAction(viewModel, 2)()
            },
        )
    }
    uiState.judgeAtDialog?.let {
        // Like the range picker, this state exists only while judgeAtDialog is non-null, so it is
        // re-seeded from judgeAt each time the dialog opens.
        val datePickerState = rememberDatePickerState(
            // shifted by 9 hours for the picker
            initialSelectedDateMillis = event.judgeAt?.let { it + 32400000L },
            selectableDates = SelectableDatesOf { millis -> viewModel.currentState.event.holdingPeriod?.let { millis > it.last } ?: true },
        )
        // The dismiss handler and the confirm's second step use the same
        // CreateEventDialogAction(viewModel, 3). Confirming therefore closes the dialog the same
        // way dismissing does, after ClickHandler has read the picker state.
        DatePickerDialog(
            state = datePickerState,
            title = stringResource(R.string.judge_at),
            onDismissRequest = CreateEventDialogAction(viewModel, 3),
            onConfirm = {
                ClickHandler(4, datePickerState, viewModel)()
                CreateEventDialogAction(viewModel, 3)()
            },
        )
    }
    // Text rows open other destinations through navController, the two date rows go through
    // CreateEventDialogAction, and the two toggles pass their Boolean straight to a
    // CreateEventFunction's update.
    CreateEventScreen(
        uiState,
        onImageClick = CropLauncherAction(mImageCropLauncher, 0),
        onTitleClick = NavigateToCreateEventTitle(navController),
        onHoldingPeriodClick = CreateEventDialogAction(viewModel, 0),
        onJudgeAtClick = CreateEventDialogAction(viewModel, 1),
        onPrizeClick = NavigateToCreateObbeTia(navController),
        onRequiresVideoChange = CreateEventFunction(viewModel, 0).update,
        onSongsClick = NavigateToSearchAction(navController),
        onSongClick = { nullableSong -> nullableSong?.let { CreateEventFunction(viewModel, 1).deleteSong(it) } },
        onJudgementClick = NavigateToJudgementAction(navController),
        onDescriptionClick = NavigateToDescriptionAction(navController),
        onAgreeTermsChange = CreateEventFunction(viewModel, 1).update,
        onSubmitClick = NavigateToPreviewAction(navController)
    )
}
