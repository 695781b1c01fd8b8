/*
 * Renders the event picker and wires it to the view model and navigation. When no events are
 * loaded, the stateless overload shows a placeholder with retry. Otherwise it shows a lazy list: a
 * header row, one row per event with its date range, an info line, and a loading footer while more
 * pages remain. The controller-aware overload gets the Hilt view model and shows and clears any
 * pending error. It maps header clicks to popping back with a success flag, and event clicks to a
 * dispatch callback.
 */
package app.selectevent2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.dispatch2.DispatchCallback
import androidx.compose.material3.Text
import app.ui.compose.LoadingFooter
import app.ui.formatDateTime
import jp.co.oblato.fenleno.data.entity.response.Event
import app.ui.compose.ListDivider
import app.ui.compose.PagingPlaceholderWithText
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.event.selectevent.SelectEventViewModel

@Composable
fun SelectEventScreen(
    state: SelectEventUiState,
    onLoadMore: () -> Unit,
    onHeaderClick: () -> Unit,
    onEventSelected: (Int) -> Unit
) {
    // Only Event entries are shown; other element types in state.events are dropped, and the empty
    // check below uses this filtered list.
    val events = state.events.filterIsInstance<Event>()
    if (events.isEmpty()) {
        PagingPlaceholderWithText(
            loadState = state.loadState,
            onRetryButtonClick = onLoadMore,
            emptyText = stringResource(R.string.placeholder_empty_events),
            modifier = Modifier.fillMaxSize()
        )
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.event_rank_none)) },
                    modifier = Modifier.clickable(onClick = onHeaderClick)
                )

                ListDivider()
            }

            // With key = null, the list keys rows by position rather than by event id.
            items(
                items = events,
                key = null
            ) { event ->
                ListItem(
                    headlineContent = { Text(event.title) },
                    supportingContent = {
                        Text(stringResource(R.string.date_period, formatDateTime(event.startsAt), formatDateTime(event.endsAt)))
                    },
                    modifier = Modifier.clickable(onClick = EventClickAction(onEventSelected, event, 0))
                )
                ListDivider()
            }

            item { with(SelectEventInfoLambda) { Content() } }

            // The footer appears only while another page may exist, and it gets onLoadMore for
            // loading or retrying.
            if (!state.loadState.endOfPaginationReached) {
                item {
                    LoadingFooter(state.loadState, onLoadMore)
                }
            }
        }
    }
}

@Composable
fun SelectEventScreen(controller: NavController) {
    val viewModel: SelectEventViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value
    val unhandledError = uiState.error
    // The error is cleared in state before the toast is shown, so the next recomposition sees null
    // and does not show it again.
    if (unhandledError != null) {
        viewModel.uiState.value = uiState.copy(error = null)
        val context = LocalContext.current
        showErrorToast(context, unhandledError)
    }

    SelectEventScreen(
        state = uiState,
        onLoadMore = viewModel::getEvents,
        onHeaderClick = NavigationAction(0, controller),
        onEventSelected = { DispatchCallback(6, controller, viewModel)(it) }
    )
}
