/*
 * Compose screen for setting each user's rank in an event, driven by the hilt view model's
 * uiState. A pending error is cleared and shown as a toast, and a non-null setGarneRaDialog opens
 * a picker whose choice goes to updateGarneRa. SetEventRankingContent draws a placeholder while
 * there are no users, otherwise a paged list that asks for more at its end.
 */
package app.garnera

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.compose.ItemsAlertDialog
import app.ui.compose.OnScrollToEnd
import app.ui.compose.PagingPlaceholderWithText
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.GarneRa
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.data.entity.response.User
import kotlinx.coroutines.CoroutineScope
import jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel

private typealias ActionCallback = () -> Unit

@Composable
fun SetEventRankingScreen(navController: NavController) {
    val model = hiltViewModel<SetEventRankingViewModel>()
    val uiState = model.uiState

    // The effect restarts whenever isUpdated flips, so the setter runs again against the current
    // state.
    LaunchedEffect(uiState.isUpdated, PreviousEntrySuccessSetter(navController, uiState, null) as suspend CoroutineScope.() -> Unit)

    if (uiState.error != null) {
        // The error is cleared before the toast so the next recomposition does not show it again;
        // the local uiState still holds the message for the toast.
        model.mutableUiState.value = uiState.copy(error = null)
        showErrorToast(LocalContext.current, uiState.error)
    }

    // The dialog preselects the user's current rank in eventRanking, or GarneRa.NONE when the user
    // has none.
    uiState.setGarneRaDialog?.let { user ->
        ItemsAlertDialog(
            items = GarneRa.values().toList(),
            labelResId = GarneRaToStringRes,
            onSelected = { model.updateGarneRa(user, it) },
            onDismiss = SetEventRankingViewModelAction(model, 0),
            selected = uiState.eventRanking.filterIsInstance<EventRanking>().find { it.user.id == user.id }?.garneRa ?: GarneRa.NONE,
        )
    }

    SetEventRankingContent(
        uiState,
        SetEventRankingViewModelAction(model, 1),
        ShowSetGarneRaDialogFunction(model),
        SetEventRankingViewModelAction(model, 2),
    )
}

@Composable
fun SetEventRankingContent(
    uiState: SetEventRankingUiState,
    onEntryClick: ActionCallback,
    onUserClick: (User) -> Unit = {},
    onLoadMore: ActionCallback = {},
) {
    // With no users, the placeholder reflects loadState, and its retry calls onEntryClick.
    if (uiState.users.isEmpty()) {
        PagingPlaceholderWithText(
            loadState = uiState.loadState,
            onRetryButtonClick = onEntryClick,
            emptyText = stringResource(R.string.placeholder_empty_users),
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        val listState = rememberLazyListState()

        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            SetEventRankingPagingList(uiState, onUserClick, onEntryClick)
        }

        // Passes the same listState the LazyColumn uses, so OnScrollToEnd watches this list.
        OnScrollToEnd(listState, onLoadMore)
    }
}
