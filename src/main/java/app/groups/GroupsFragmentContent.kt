/*
 * Builds the group search results screen in two layers. The GroupList overload that takes view
 * models reads groupsViewModel.uiState, shows the cautions, leave and cancel-join dialogs whenever
 * their fields are non-null, and turns a pending error into a toast. It then passes callbacks down
 * to the GroupList overload that takes a GroupsUiState. That overload shows a placeholder when
 * there are no groups; otherwise it shows a lazy column of GroupItem rows ending in a load-state
 * footer, and it reports touch-downs and scroll-to-end through its callbacks.
 */
package app.groups

import android.view.MotionEvent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.LoadingFooter as LoadStateFooter
import app.ui.compose.OnScrollToEnd
import app.ui.compose.PagingPlaceholderWithText as EmptyItemsMessage
import app.ui.UrlOpener
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.group.GroupsViewModel

/**
 * This dialog only informs: the single OK button and an outside dismiss both just call onDismiss.
 */
@Composable
fun GroupCautionsDialog(onDismiss: () -> Unit) {
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_group_cautions),
        text = stringResource(R.string.dialog_message_group_cautions),
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.ok))
            }
        },
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GroupList(uiState: GroupsUiState,
              onScrollToEnd: () -> Unit,
              onTouchDown: () -> Unit,
              onItemClick: (ResultGroup) -> Unit,
              onJoinButtonClick: (ResultGroup) -> Unit,
              onRetryButtonClick: () -> Unit,
) {
    // With no groups, only the placeholder is composed, with loadState and the retry callback; the
    // list, its scroll state, the scroll-to-top effect and the scroll-to-end watcher are left out
    // entirely.
    if (uiState.groups.isEmpty()) {
        EmptyItemsMessage(
            loadState = uiState.loadState,
            onRetryButtonClick = onRetryButtonClick,
            emptyText = stringResource(R.string.placeholder_empty_search_results),
            modifier = Modifier.fillMaxSize()
        )
    } else {
        // This state is remembered inside the non-empty branch, so when the groups become empty
        // and then non-empty again, a fresh state starting at the top is created.
        val listState = rememberLazyListState()
        LazyColumn( modifier= Modifier
            .fillMaxSize()
            .pointerInteropFilter {
                // Returning false leaves the event unconsumed, so scrolling and item clicks still
                // receive it; onTouchDown fires once per ACTION_DOWN.
                if (it.action == MotionEvent.ACTION_DOWN) {
                    onTouchDown()
                }
                false
            },
            state = listState,
        ) {
            items(uiState.groups) { group ->
                GroupItem(
                    group = group,
                    onItemClick = GroupClickAction(onItemClick, group, 0),
                    onJoinButtonClick = GroupClickAction(onJoinButtonClick, group, 1)
                )
            }
            // The footer is one extra item after every group, so it sits below the last group and
            // scrolls with the list.
            item {
                LoadStateFooter(loadState = uiState.loadState, onRetryButtonClick = onRetryButtonClick)
            }
        }
        // Jump back to the top whenever the list type or the result count changes
        LaunchedEffect(uiState.listType, uiState.searchResultCount) {
            // scrollToItem jumps without animation, and the effect also runs when the list first
            // enters composition.
            listState.scrollToItem(0)
        }
        OnScrollToEnd(
            state = listState,
            onScrollToEnd = onScrollToEnd
        )
    }
}

@Composable
fun LeaveConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // As with the cancel-join dialog, OK dismisses before confirming, and Cancel only dismisses.
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_leave_group),
        text = stringResource(R.string.dialog_message_leave_group),
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
    )
}


@Composable
fun GroupList(searchViewModel: LegacySearchViewModel, groupsViewModel: GroupsViewModel) {
    val uiState = groupsViewModel.uiState
    val context = LocalContext.current

    // Each dialog is composed while its uiState field is non-null; the checks are independent, so
    // more than one dialog can be composed at once.
    if (uiState.groupCautionsDialog != null) {
        GroupCautionsDialog(onDismiss = ResetStateAction(groupsViewModel, uiState, 0))
    }
    val leaveDialog = uiState.leaveDialog
    if (leaveDialog != null) {
        LeaveConfirmationDialog(onDismiss = ResetStateAction(groupsViewModel, uiState, 2),
                                onConfirm = GroupRequestAction(groupsViewModel, leaveDialog, 0))
    }
    val cancelJoinRequestDialog = uiState.cancelJoinRequestDialog
    if (cancelJoinRequestDialog != null) {
        CancelJoinRequestConfirmationDialog(onDismiss = ResetStateAction(groupsViewModel, uiState, 1),
                    onConfirm = GroupRequestAction(groupsViewModel, cancelJoinRequestDialog, 1))
    }
    val error = uiState.error
    if (error != null) {
        // The error is cleared in mutableUiState before the toast, so the next composition reads
        // null and the toast is shown once per error.
        groupsViewModel.mutableUiState.value = uiState.copy(error = null)
        LocalContext.current.showErrorToast(error)
    }

    GroupList(
        uiState,
        onScrollToEnd = ScrollToEndReference(groupsViewModel),
        onTouchDown = { searchViewModel.toastEvent.value = Unit },
        onItemClick = { baseGroup: ResultGroup ->
            // The group's request status is read again when this screen starts (SearchGroupsFragment.onStart).
            groupsViewModel.pendingIndex = baseGroup.id
            UrlOpener.openUrl(context, "fenleno://groups/${baseGroup.id}", null)
        },
        onJoinButtonClick = JoinButtonClickReference(groupsViewModel),
        onRetryButtonClick = LoadGroupsReference(groupsViewModel)
    )
}
