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
import app.theme.FenlenoTheme
import app.ui.CropImageContract
import app.ui.compose.Button
import app.ui.compose.CheckboxListItem
import app.ui.compose.EventDetailItem
import app.ui.compose.EventImage
import app.ui.compose.ListDivider
import app.ui.compose.SwitchListItem
import app.ui.formatDateSlash
import app.ui.formatDateTime
import com.google.android.gms.internal.measurement.y2_2
import java.util.Date
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel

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
    // holding period must also be set and pass y2_2.g, which the isError icons do not reflect.
    val enableSubmit = event.isValid() && uiState.agreeTerms
            && holdingPeriod != null && y2_2.g(holdingPeriod)
    Column(Modifier.fillMaxSize()) {
        // weight(1F) makes this scrolling column take whatever height the button leaves, so the
        // button stays pinned below it.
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
                // Only the image takes the click. The edit icon drawn over its top-end corner is
                // decoration and has no handler.
                EventImage(
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable { onImageClick() },
                    eventTitle = if (event.isImageGiven) null else event.title,
                    eventImage = event.imageUri
                )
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
                postContent = stringResource(R.string.hint_text_length, 1, 26),
                onClick = onTitleClick,
                text = event.title,
                isError = {
                    if (uiState.event.isTitleInvalid()) {
                        Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                    }
                },
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.holding_period),
                postContent = stringResource(R.string.hint_event_holding_period),
                onClick = onHoldingPeriodClick,
                text = event.holdingPeriod?.let {
                    // The holding period holds epoch millis, and both ends are shown with date and
                    // time. The judge date below is shown as a date only.
                    stringResource(
                        R.string.date_period,
                        Date(it.first).formatDateTime(),
                        Date(it.last).formatDateTime()
                    )
                },
                isError = {
                    if (uiState.event.isHoldingPeriodInvalid()) {
                        Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                    }
                },
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.judge_at),
                postContent = stringResource(R.string.hint_event_judge_at),
                onClick = onJudgeAtClick,
                text = event.judgeAt?.let { Date(it).formatDateSlash() },
                isError = {
                    if (uiState.event.isJudgeAtInvalid()) {
                        Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                    }
                },
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.prize),
                postContent = stringResource(R.string.hint_event_prize),
                onClick = onPrizeClick,
                text = event.prize,
                isError = {
                    if (uiState.event.isPrizeInvalid()) {
                        Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                    }
                },
            )
            ListDivider()
            SwitchListItem(
                stringResource(R.string.requires_video),
                event.requiresVideo,
                onRequiresVideoChange,
                postContent = stringResource(R.string.cannot_be_changed_after_publication)
            )
            ListDivider()
            EditableSongs(
                songs = event.songs,
                onSongsClick = onSongsClick,
                onSongClick = onSongClick
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.judgement),
                postContent = stringResource(R.string.hint_event_judgement),
                onClick = onJudgementClick,
                text = event.judgement,
                isError = {
                    if (uiState.event.isJudgementInvalid()) {
                        Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                    }
                },
            )
            ListDivider()
            EventDetailItem(
                stringResource(R.string.event_description),
                postContent = stringResource(R.string.hint_event_description),
                onClick = onDescriptionClick,
                text = event.description,
                isError = {
                    if (uiState.event.isDescriptionInvalid()) {
                        Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                    }
                },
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
            CheckboxListItem(
                stringResource(R.string.agree_terms),
                uiState.agreeTerms,
                onAgreeTermsChange,
                postContent = stringResource(R.string.agree_terms_description)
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
            // Pressing the button opens the preview route; nothing is created from this screen.
            Text(stringResource(R.string.action_preview))
        }
    }
}

@Composable
fun CreateEventDestination(
    backStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // The view model is scoped to the "create_event/{group_id}" entry, so the title, prize,
    // judgement and description routes share the same state. getBackStackEntry throws if that
    // entry is not on the back stack.
    val parentEntry = remember(backStackEntry) {
        navController.getBackStackEntry("create_event/{group_id}")
    }
    val viewModel: CreateEventViewModel = hiltViewModel<CreateEventViewModel>(parentEntry)
    val context = LocalContext.current
    // The cropped result is handed to the view model together with the current context.
    val mImageCropLauncher = rememberLauncherForActivityResult(
        CropImageContract(), { viewModel.onImageCropped(context, it) }
    )
    val liveData = backStackEntry.savedStateHandle.getLiveData<SongUiModel>("song")
    val observeAsState by liveData.observeAsState()
    // Setting the value back to null consumes the result, so a recomposition or a later return to
    // this screen does not add the same song again.
    observeAsState?.let { song ->
        liveData.value = null
        // The list holds at most 3 songs with no duplicates. A song that arrives when the list is
        // full, or that is already listed, is dropped without notice.
        if (3 > viewModel.uiState.event.songs.size && song !in viewModel.uiState.event.songs) {
            // uiState is replaced with a copy rather than changed in place, so readers of uiState
            // see a new value.
            viewModel.uiState = viewModel.uiState.copy(
                event = viewModel.uiState.event.copy(songs = viewModel.uiState.event.songs + song)
            )
        }
    }
    val uiState = viewModel.uiState
    val event = uiState.event

    // holdingPeriodDialog acts as a flag, and the dialog shows while it is non-null. Dismissing
    // resets it to null; the positive button leaves that to onHoldingPeriodSelected.
    uiState.holdingPeriodDialog?.let {
        // The picker starts from y2_2.l of the stored period, not from the raw range. With no
        // period set, the picker opens with nothing selected.
        val pickerRange = event.holdingPeriod?.let { y2_2.l(it) }
        val dateRangePickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = pickerRange?.first,
            initialSelectedEndDateMillis = pickerRange?.last,
        )
        DateRangePickerDialog(
            rangeState = dateRangePickerState,
            title = stringResource(R.string.holding_period),
            onDismissRequest = { viewModel.uiState = viewModel.uiState.copy(holdingPeriodDialog = null) },
            onPositiveClick = {
                viewModel.onHoldingPeriodSelected(
                    dateRangePickerState.selectedStartDateMillis,
                    dateRangePickerState.selectedEndDateMillis
                )
            },
            dateValidator = { it >= System.currentTimeMillis() }
        )
    }
    // The judgeAtDialog flag works like holdingPeriodDialog: the dialog shows while it is non-null
    // and dismissing clears it.
    uiState.judgeAtDialog?.let {
        val datePickerState = rememberDatePickerState(
            // shifted by 9 hours for the picker
            initialSelectedDateMillis = event.judgeAt?.let { it + 32400000L },
        )
        // The judge date must come strictly after the last millisecond of the holding period.
        // While no period is set, every date is accepted.
        DatePickerDialog(
            datePickerState = datePickerState,
            title = stringResource(R.string.judge_at),
            onDismissRequest = { viewModel.uiState = viewModel.uiState.copy(judgeAtDialog = null) },
            onPositiveClick = { viewModel.onJudgeAtSelected(datePickerState.selectedDateMillis) },
            dateValidator = { millis -> uiState.event.holdingPeriod?.let { millis > it.last } ?: true }
        )
    }
    // Tapping a listed song removes it from the event, and a null song does nothing. Songs are
    // added only through the "song" result handled above.
    CreateEventScreen(
        uiState,
        onImageClick = {
            mImageCropLauncher.launch(Unit)
        },
        onTitleClick = { CreateEventRoutes.CreateEventTitleRoute.navigateSingleTopBy(navController) },
        onHoldingPeriodClick = { viewModel.uiState = viewModel.uiState.copy(holdingPeriodDialog = Unit) },
        onJudgeAtClick = { viewModel.uiState = viewModel.uiState.copy(judgeAtDialog = Unit) },
        onPrizeClick = { CreateEventRoutes.CreateObbeTiaRoute.navigateSingleTopBy(navController) },
        onRequiresVideoChange = {
            viewModel.uiState = viewModel.uiState.copy(event = viewModel.uiState.event.copy(requiresVideo = it))
        },
        onSongsClick = { CreateEventRoutes.SearchSongRouteWithIndex.navigateSingleTopBy(navController, "index" to null) },
        onSongClick = { nullableSong ->
            nullableSong?.let { song ->
                viewModel.uiState = viewModel.uiState.copy(
                    event = viewModel.uiState.event.copy(songs = viewModel.uiState.event.songs - song)
                )
            }
        },
        onJudgementClick = { CreateEventRoutes.CreateEventJudgementRoute.navigateSingleTopBy(navController) },
        onDescriptionClick = { CreateEventRoutes.CreateEventDescriptionRoute.navigateSingleTopBy(navController) },
        onAgreeTermsChange = { viewModel.uiState = viewModel.uiState.copy(agreeTerms = it) },
        onSubmitClick = { CreateEventRoutes.CreateEventPreviewRoute.navigateSingleTopBy(navController) }
    )
}
