/*
 * Builds the manage-members screen: a paged list of join requests and members, plus confirmation
 * dialogs for approve, reject and delete. ManageMembersScreen reads the view model's state on each
 * composition. Each non-null confirmation field composes its dialog, whose confirm callback starts
 * the action. ManageMembersContent shows a placeholder while both lists are empty, and otherwise
 * shows a LazyColumn that asks for more data at its end. A pending error is cleared from the state
 * and then shown as a toast.
 */
package app.managemembers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import jp.co.oblato.fenleno.group.detail.SequentialAction
import app.menu.ClickHandler
import app.ui.compose.OnScrollToEnd
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.PagingPlaceholderWithText
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel

/**
 * Receives every action as a callback, so it holds no view model and only forwards the callbacks
 * to the list builder.
 */
@Composable
fun ManageMembersContent(
    state: ManageMembersUiState,
    onLoadMore: () -> Unit,
    onMemberClick: (Any) -> Unit,
    onRejectRequest: (Any) -> Unit,
    onDeleteMember: (Any) -> Unit,
    onApproveRequest: (Any) -> Unit,
    onRetry: () -> Unit,
) {
    // One pending request or one member is enough to show the list, so the placeholder appears
    // only when both lists are empty.
    if (state.requestedUsers.isEmpty() && state.members.isEmpty()) {
        PagingPlaceholderWithText(
            loadState = state.loadState,
            onRetryButtonClick = onRetry,
            emptyText = stringResource(id = R.string.placeholder_empty_members),
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        // The remembered list state keeps the scroll position across recompositions and is the
        // same object OnScrollToEnd watches.
        val listState = rememberLazyListState()
        // The rows come from ManageMembersListBuilder, which gets the state and every row
        // callback, onRetry included.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            content = ManageMembersListBuilder(state, onMemberClick, 0, onApproveRequest, onRejectRequest, onDeleteMember, onRetry)
        )
        // Requests more members once the list has been scrolled to its end.
        OnScrollToEnd(
            listState,
            onLoadMore
        )
    }
}

@Composable
fun ApproveJoinRequestDialog(
    user: RequestedUser,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Cancel and onDismissRequest get only onDismiss, so onConfirm can be reached only through the
    // confirm button's SequentialAction.
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_approve_join_request_confirmation),
        text = stringResource(
            R.string.dialog_message_approve_join_request_confirmation,
            user.username
        ),
        dismissButton = { DialogButton(android.R.string.cancel, onDismiss) },
        confirmButton = { DialogButton(R.string.action_approve_short, SequentialAction(0, onConfirm, onDismiss)) },
        onDismissRequest = onDismiss,
    )
}

/**
 * Has the same structure as the approve dialog. Only the strings differ, and the requester's
 * username is put into the message.
 */
@Composable
fun RejectJoinRequestDialog(
    user: RequestedUser,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_reject_join_request_confirmation),
        text = stringResource(
            R.string.dialog_message_reject_join_request_confirmation,
            user.username
        ),
        dismissButton = { DialogButton(android.R.string.cancel, onDismiss) },
        confirmButton = { DialogButton(R.string.action_reject_short, SequentialAction(0, onConfirm, onDismiss)) },
        onDismissRequest = onDismiss,
    )
}

/**
 * Unlike the two request dialogs, this one takes a MemberItem and uses the plain delete label.
 */
@Composable
fun DeleteMemberDialog(
    item: MemberItem,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ConfirmAlertDialog(
        title = stringResource(R.string.dialog_title_delete_member_confirmation),
        text = stringResource(
            R.string.dialog_message_delete_member_confirmation,
            item.username
        ),
        dismissButton = { DialogButton(android.R.string.cancel, onDismiss) },
        confirmButton = { DialogButton(R.string.delete, SequentialAction(0, onConfirm, onDismiss)) },
        onDismissRequest = onDismiss,
    )
}

/**
 * Compose entry point for Manage Members screen.
 */
@Composable
fun ManageMembersScreen(onMemberClick: (Any) -> Unit) {
    // hiltViewModel returns the view model of the nearest ViewModelStoreOwner, so the same
    // instance survives recompositions.
    val viewModel: ManageMembersViewModel = hiltViewModel()
    // This one snapshot feeds every dialog, the error check and the list below.
    val state = viewModel.getState()

    // Each dialog is composed only while its own field is non-null. The dismiss indices 0, 1 and 2
    // go to ResetPagingStateAction in the order approve, reject, delete.
    state.approveJoinRequestConfirmation?.let { user ->
        ApproveJoinRequestDialog(
            user = user,
            onDismiss = ResetPagingStateAction(viewModel, state, 0),
            onConfirm = JoinRequestClickAction(
                viewModel,
                user,
                0
            )
        )
    }
    // Kind 1 sends JoinRequestClickAction down its reject branch.
    state.rejectJoinRequestConfirmation?.let { user ->
        RejectJoinRequestDialog(
            user = user,
            onDismiss = ResetPagingStateAction(viewModel, state, 1),
            onConfirm = JoinRequestClickAction(viewModel, user, 1)
        )
    }
    // Deletion is confirmed through ClickHandler 14 with the view model and the item, not through
    // JoinRequestClickAction.
    state.deleteMemberConfirmation?.let { item ->
        DeleteMemberDialog(
            item = item,
            onDismiss = ResetPagingStateAction(viewModel, state, 2),
            onConfirm = ClickHandler(14, viewModel, item)
        )
    }
    // The error is cleared from the state so that it is shown only once.
    state.error?.let { error ->
        val context = LocalContext.current
        // Writing uiState.value during composition triggers a recomposition, and the copy keeps
        // every other field of this snapshot.
        viewModel.uiState.value = state.copy(error = null)
        // The toast uses the error captured by let, which is still available after the state field
        // has been cleared.
        context.showErrorToast(error)
    }
    // The Int argument picks the action: delete 0, approve 1, reject 2 (MemberActionReference).
    ManageMembersContent(
        state = state,
        onLoadMore = LoadMembersReference(viewModel, 1),
        onMemberClick = onMemberClick,
        onRejectRequest = MemberActionReference(viewModel, 2),
        onDeleteMember = MemberActionReference(viewModel, 0),
        onApproveRequest = MemberActionReference(viewModel, 1),
        onRetry = LoadMembersReference(viewModel, 0)
    )
}

/**
 * Shared by all three dialogs: label is a string resource id, resolved while composing.
 */
@Composable
private fun DialogButton(label: Int, onClick: () -> Unit) = TextButton(onClick = onClick) { Text(stringResource(label)) }
