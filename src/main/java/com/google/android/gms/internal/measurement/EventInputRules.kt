package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.eventdetail.EventDetailButtonContent
import app.eventdetail.EventDetailContentWrapper
import app.eventdetail.EventDetailEffect
import app.eventdetail.SelectEventDetailActions
import app.eventdetail.SelectEventDetailUiState
import app.navigation.CoreNavigator
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.LoadStatePlaceholder
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The app's input rules for events and groups, under the scrambled name its callers use.
 * Picked dates are UTC-midnight millis of the picker; the app stores them shifted to Japan time
 * (minus 9 hours, the end running to the last millisecond of its day).
 */
object EventInputRules {
    private const val JST_OFFSET = 32400000L
    private const val DAY = 86400000L

    /** A holding period lasts at most 30 days. */
    @JvmStatic
    fun g(holdingPeriod: LongRange): Boolean = holdingPeriod.last - holdingPeriod.first <= 30 * DAY

    /** The stored holding period as the picker's dates (the inverse of storing a picked range). */
    @JvmStatic
    fun l(holdingPeriod: LongRange): LongRange =
        (holdingPeriod.first + JST_OFFSET)..(holdingPeriod.last + JST_OFFSET - (DAY - 1))

    /** Today in Japan, as the picker's date: the earliest date that can be picked. */
    @JvmStatic
    fun r(): Long {
        val now = System.currentTimeMillis() + JST_OFFSET
        return now - now % DAY
    }

    /** A group name is 1 to 15 characters. */
    @JvmStatic
    fun i(name: String): Boolean = name.length in 1..15

    /** A group description is 10 to 1000 characters. */
    @JvmStatic
    fun h(description: String): Boolean = description.length in 10..1000

    /** The group's web address, the one its deep link answers. */
    @JvmStatic
    fun f(screenName: String): String = "https://app.example/groups/$screenName"

    /**
     * The picked event goes back to the screen that opened the event picker (is_success, event_id,
     * title and, after joining its group, join_name), and the picker closes.
     */
    @JvmStatic
    fun e(navController: NavController, viewModel: SelectEventDetailViewModel, uiState: SelectEventDetailUiState, joinName: String?) {
        navController.popBackStack(SELECT_EVENT_ROUTE, true)
        navController.currentBackStackEntry?.savedStateHandle?.apply {
            set("is_success", true)
            set("event_id", viewModel.eventId)
            set("title", uiState.selectedEvent.title)
            set("join_name", joinName)
        }
    }

    private const val SELECT_EVENT_ROUTE =
        "select_event?current_event_id={current_event_id}&song_id={song_id}&required_video={required_video}&starts_at={starts_at}&is_live_archive={is_live_archive}"

    /** The select-event-detail screen: the event with its entries, and the join dialog for non-members. */
    @JvmStatic
    @Composable
    fun b(navController: NavController, navigator: CoreNavigator) {
        val viewModel = hiltViewModel<SelectEventDetailViewModel>()
        val uiState = viewModel.uiState.value
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(uiState.joinState, EventDetailEffect(uiState, navController, viewModel, null) as suspend CoroutineScope.() -> Unit)
        if (uiState.joinGroupDialog != null) {
            ConfirmAlertDialog(
                onDismissRequest = SelectEventDetailActions(viewModel, 0),
                confirmButton = { EventDetailButtonContent(viewModel, 0)() },
                dismissButton = { EventDetailButtonContent(viewModel, 1)() },
                text = stringResource(R.string.dialog_message_join_event_group, uiState.groupName.orEmpty()),
            )
        }
        // The event shows once loaded; its retry loads the event again.
        LoadStatePlaceholder(uiState.loadState, SelectEventDetailActions(viewModel, 2), Modifier.fillMaxSize()) {
            EventDetailContentWrapper(uiState, viewModel, 0, navController, LocalContext.current, navigator)()
        }
    }
}
