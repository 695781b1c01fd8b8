/*
 * Compose UI for a group's detail screen. A stateless screen shows a centred retry button when the
 * group load has FAILED, and otherwise passes every state and callback on to
 * GroupDetailScreenContent. Four small dialogs wrap ConfirmAlertDialog. A stateful overload gets
 * GroupViewModel from the "group" back stack entry and reads its four states. It handles each
 * one-shot field by writing a copy with that field set to null back into the view model before
 * acting on it, so the next recomposition does not repeat the action. It also reloads the group on
 * ON_START and wires every callback to the view model or to navigation.
 */
package jp.co.oblato.fenleno.group.detail

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.group.comments.GroupCommentsUiState
import app.ui.compose.Button as AppButton
import app.ui.compose.ConfirmAlertDialog
import app.group.copy
import app.group2.GroupEventsUiState
import app.group.feed.GroupFeedsUiState
import app.group.GroupUiState
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.GroupViewModel
import app.ui.showErrorToast
import app.ui.showToastRes

/**
 * Only LoadState.FAILED replaces the whole screen. Every other load state, in-progress ones
 * included, is rendered by GroupDetailScreenContent. onCreateEventClick defaults to a no-op, so
 * callers that omit it get a button that does nothing.
 */
@Composable
fun GroupDetailScreen(
    uiState: GroupUiState,
    feedsState: GroupFeedsUiState,
    commentsState: GroupCommentsUiState,
    eventsState: GroupEventsUiState,
    screenWidthSizeClass: Int,
    onTabSelected: (Int) -> Unit,
    onActionButtonClick: () -> Unit,
    onMembersClick: () -> Unit,
    onShareClick: () -> Unit,
    onMemberClick: (Any?) -> Unit,
    onRetryMembers: () -> Unit,
    onMembersScrollToEnd: () -> Unit,
    onFeedClick: (Any?) -> Unit,
    onRetryFeeds: () -> Unit,
    onLoadMoreFeeds: () -> Unit,
    onCommentClick: (Int) -> Unit,
    onCheerClick: (Any?) -> Unit,
    onPostCommentClick: () -> Unit,
    onOnlySelfToggle: (Boolean) -> Unit,
    onRetryComments: () -> Unit,
    onEventClick: (Int) -> Unit,
    onEditEventClick: (Int) -> Unit,
    onRetryEvents: () -> Unit,
    onLoadMoreEvents: () -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onCreateEventClick: () -> Unit = {},
) {
    if (uiState.loadState == LoadState.FAILED) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AppButton(onClick = onRetryClick) {
                Text(text = stringResource(R.string.retry))
            }
        }
    } else {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomEnd,
        ) {
            // The arguments are positional, so their order must match GroupDetailScreenContent's
            // parameter list. Swapping two neighbours of the same function type, such as
            // onRetryFeeds and onLoadMoreFeeds, would still compile but wire the wrong action.
            GroupDetailScreenContent(
                uiState, feedsState, commentsState, eventsState, screenWidthSizeClass,
                onTabSelected, onActionButtonClick, onMembersClick, onShareClick, onMemberClick,
                onRetryMembers, onMembersScrollToEnd, onFeedClick, onRetryFeeds, onLoadMoreFeeds,
                onCommentClick, onCheerClick, onPostCommentClick, onOnlySelfToggle, onRetryComments,
                onEventClick, onEditEventClick, onRetryEvents, onLoadMoreEvents, onRefresh, onCreateEventClick,
            )
        }
    }
}

/**
 * The dialog has only an OK button. Tapping it and dismissing from outside both call
 * onDismissRequest.
 */
@Composable
fun GroupCautionsDialog(
    onDismissRequest: () -> Unit,
) {
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_group_cautions),
        text = stringResource(R.string.dialog_message_group_cautions),
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
    )
}

/**
 * Confirming calls onDismissRequest before onConfirmLeave. In the stateful screen, dismissing
 * writes a copy of the captured uiState. If it ran after the action, it would overwrite any state
 * the action had already written.
 */
@Composable
fun LeaveConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmLeave: () -> Unit,
) {
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_leave_group),
        text = stringResource(R.string.dialog_message_leave_group),
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                onDismissRequest()
                onConfirmLeave()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
    )
}

/**
 * Uses the same order as the leave dialog: dismiss first, then onConfirmCancel. Cancel only
 * dismisses.
 */
@Composable
fun CancelJoinRequestConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmCancel: () -> Unit,
) {
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_cancel_join_request),
        text = stringResource(R.string.dialog_message_cancel_join_request),
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                onDismissRequest()
                onConfirmCancel()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
    )
}

/**
 * Confirming dismisses the dialog, then calls onConfirm. Cancel only dismisses.
 */
@Composable
fun ConnectSmsDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
) {
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_register_phone_number_to_start_live),
        text = stringResource(R.string.dialog_message_register_phone_number_to_start_live),
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                onDismissRequest()
                onConfirm()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
    )
}

/**
 * Obtains the GroupViewModel shared through the "group" back stack entry
 * and handles its one-shot events and dialogs.
 */
@Composable
fun GroupDetailScreen(
    backStackEntry: NavBackStackEntry,
    navController: NavController,
    onFeedClick: (Any?) -> Unit,
    onUserClick: (Any?) -> Unit,
    onStartLive: (Any?) -> Unit,
    onConnectSms: () -> Unit,
) {
    // The lookup is keyed on backStackEntry, so it runs again only when this entry changes.
    // Navigation's getBackStackEntry throws IllegalArgumentException when no "group" route is on
    // the back stack.
    val parentEntry = remember(backStackEntry) {
        navController.getBackStackEntry("group")
    }
    // Scoping to the parent entry lets every destination under "group" share one GroupViewModel
    // instance.
    val viewModel: GroupViewModel = hiltViewModel(parentEntry)
    val uiState = viewModel.getGroupState()
    val feedsState = viewModel.getItemsState()
    val commentsState = viewModel.getCommentsState()
    val eventsState = viewModel.getEventsState()

    // Runs once each time this composable enters composition. remove() consumes the "is_success"
    // result, so it triggers at most one loadEvents. A null or false value does nothing.
    LaunchedEffect(Unit) {
        val isSuccess = navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("is_success")
        if (isSuccess == true) viewModel.loadEvents()
    }

    // One-shot events are cleared from the state before they are handled
    if (uiState.navigateToGroupSettingsEvent != null) {
        viewModel.groupState.value = uiState.copy(navigateToGroupSettingsEvent = null)
        val groupId = viewModel.groupId
        // With a null groupId the event is cleared but no navigation happens. With groupId 42 the
        // route is "group_settings/42".
        if (groupId != null) {
            navController.navigate("group_settings/$groupId")
        }
    }
    if (uiState.groupCautionsDialog != null) {
        // The dismiss lambdas are keyed on uiState, so each copy starts from the latest snapshot.
        // A lambda remembered only on viewModel would copy a stale uiState and revert fields
        // changed since it was created.
        GroupCautionsDialog(
            onDismissRequest = remember(viewModel, uiState) {
                { viewModel.groupState.value = uiState.copy(groupCautionsDialog = null) }
            },
        )
    }
    if (uiState.leaveDialog != null) {
        LeaveConfirmationDialog(
            onDismissRequest = remember(viewModel, uiState) {
                { viewModel.groupState.value = uiState.copy(leaveDialog = null) }
            },
            onConfirmLeave = remember(viewModel) {
                // Keyed only on viewModel because it captures no state.
                ViewModelActionRef(viewModel, 0)
            },
        )
    }
    if (uiState.cancelJoinRequestDialog != null) {
        CancelJoinRequestConfirmationDialog(
            onDismissRequest = remember(viewModel, uiState) {
                { viewModel.groupState.value = uiState.copy(cancelJoinRequestDialog = null) }
            },
            onConfirmCancel = remember(viewModel) {
                ViewModelActionRef(viewModel, 1)
            },
        )
    }
    // Unlike the other dialog fields, startLiveDialog is not shown here. It is cleared and its
    // value is passed straight to onStartLive.
    val startLiveRequest = uiState.startLiveDialog
    if (startLiveRequest != null) {
        viewModel.groupState.value = uiState.copy(startLiveDialog = null)
        onStartLive(startLiveRequest)
    }
    if (uiState.connectSmsDialog != null) {
        // onConnectSms is passed as is, without remember.
        ConnectSmsDialog(
            onDismissRequest = remember(viewModel, uiState) {
                { viewModel.groupState.value = uiState.copy(connectSmsDialog = null) }
            },
            onConfirm = onConnectSms,
        )
    }
    val error = uiState.error
    if (error != null) {
        viewModel.groupState.value = uiState.copy(error = null)
        // Only an ErrorResponse with code 404 gets the group-not-found message. A 500, or any
        // error that is not an ErrorResponse, goes to the generic error toast.
        if (error is ErrorResponse && error.code == 404) {
            showToastRes(R.string.error_group_not_found, LocalContext.current)
        } else {
            LocalContext.current.showErrorToast(error)
        }
    }
    // List errors have no 404 case. Each one is cleared in its own state holder and shown as a
    // generic error toast.
    val feedsError = feedsState.error
    if (feedsError != null) {
        viewModel.itemsState.value = feedsState.copy(error = null)
        LocalContext.current.showErrorToast(feedsError)
    }
    val commentsError = commentsState.error
    if (commentsError != null) {
        viewModel.commentsState.value = commentsState.copy(error = null)
        LocalContext.current.showErrorToast(commentsError)
    }
    val eventsError = eventsState.error
    if (eventsError != null) {
        viewModel.eventsState.value = eventsState.copy(error = null)
        LocalContext.current.showErrorToast(eventsError)
    }

    // Lifecycle
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner gets a fresh observer and the old one is removed.
    // addObserver catches the observer up to the current state, so adding it while already started
    // delivers ON_START at once and triggers the first load.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Reads getGroupState() at event time, not the captured uiState, which would be
                // stale by the time the observer fires. The argument is true before any success or
                // after a failure, and false once the group has loaded.
                viewModel.loadGroup(viewModel.getGroupState().loadState != LoadState.SUCCESS)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Reading LocalConfiguration recomposes this screen on rotation.
    val orientation = LocalConfiguration.current.orientation

    // Callbacks wrapped in remember(viewModel) keep one instance across recompositions. The inline
    // lambdas and the GroupDetailNavLambda and GroupViewModelCallback instances are rebuilt on
    // every recomposition. onTabSelected indexes GroupTab.values(), so an out-of-range tab index
    // throws ArrayIndexOutOfBoundsException. The comment-reply and edit-event routes are skipped
    // when groupId is null; event clicks need only the event id.
    GroupDetailScreen(
        uiState = uiState,
        feedsState = feedsState,
        commentsState = commentsState,
        eventsState = eventsState,
        // Landscape puts the name and the action button next to the icon.
        screenWidthSizeClass = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1,
        onTabSelected = { GroupViewModelCallback(viewModel, 0)(GroupTab.values()[it]) },
        onActionButtonClick = remember(viewModel) { ViewModelActionRef(viewModel, 2) },
        onMembersClick = GroupDetailNavLambda(viewModel, navController, 0),
        onShareClick = { navController.navigate("share_group") },
        onMemberClick = onUserClick,
        onRetryMembers = remember(viewModel) { ViewModelActionRef(viewModel, 7) },
        onMembersScrollToEnd = remember(viewModel) { ViewModelActionRef(viewModel, 3) },
        onFeedClick = onFeedClick,
        onRetryFeeds = remember(viewModel) { ViewModelActionRef(viewModel, 8) },
        onLoadMoreFeeds = remember(viewModel) { ViewModelActionRef(viewModel, 4) },
        onCommentClick = { commentId ->
            viewModel.groupId?.let { navController.navigate("reply_comment/$it/$commentId") }
        },
        onCheerClick = GroupViewModelCallback(viewModel, 1),
        onPostCommentClick = GroupDetailNavLambda(viewModel, navController, 1),
        onOnlySelfToggle = GroupViewModelCallback(viewModel, 2),
        onRetryComments = remember(viewModel) { ViewModelActionRef(viewModel, 9) },
        onEventClick = { navController.navigate("event_detail/$it") },
        onEditEventClick = { eventId ->
            viewModel.groupId?.let { navController.navigate("edit_event/$it/$eventId") }
        },
        onRetryEvents = remember(viewModel) { ViewModelActionRef(viewModel, 10) },
        onLoadMoreEvents = remember(viewModel) { ViewModelActionRef(viewModel, 6) },
        onRetryClick = remember(viewModel) { LoadGroupFunction(viewModel) },
        onRefresh = remember(viewModel) { ViewModelActionRef(viewModel, 11) },
        onCreateEventClick = GroupDetailNavLambda(viewModel, navController, 2),
    )
}
