/*
 * Builds the admin settings screen. The stateful overload gets the view model from Hilt and turns
 * its one-shot UI state fields into dialogs, toasts and navigation. It then passes the state and
 * handler objects to a stateless overload, which draws either a placeholder or a paged lazy list.
 * Clicking a member's admin button sets addAdminDialog or deleteAdminDialog. Confirming closes the
 * dialog through AdminStateUpdater and then runs AdminMemberClickHandler. Each event field is
 * cleared with a state write before it is acted on, so it fires once each time it is set.
 */
package app.admin.members

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.compose.OnScrollToEnd
import app.menu.PagedSectionBuilder
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.PagingPlaceholderWithText
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel

@Composable
fun AdminSettingsScreen(
    navController: NavController,
    onMemberClick: (Int) -> Unit
) {
    val viewModel = hiltViewModel<AdminSettingsViewModel>()
    val uiState = viewModel.state
    val context = LocalContext.current

    // The add dialog receives the member so its message can show the username; the delete dialog
    // below takes no member.
    uiState.addAdminDialog?.let {
        AddAdminConfirmationDialog(
            it,
            AdminStateUpdater(viewModel, uiState, 0),
            AdminMemberClickHandler(viewModel, it, 0)
        )
    }

    uiState.deleteAdminDialog?.let {
        DeleteAdminConfirmationDialog(
            AdminStateUpdater(viewModel, uiState, 1),
            AdminMemberClickHandler(viewModel, it, 1)
        )
    }

    // The event is cleared before the toast and navigation so that a recomposition does not repeat
    // them. Because inclusive is false, the group detail destination itself stays on the back
    // stack.
    uiState.adminDeletedEvent?.let {
        viewModel.uiState.value = uiState.copy(adminDeletedEvent = null)
        showToastRes(R.string.admin_deleted, context)
        navController.popBackStack(
            route = "group_detail?group_id={group_id}&screen_name={screen_name}",
            inclusive = false,
            saveState = false
        )
    }

    // Same clear-then-act pattern: the error is removed from state before the toast is shown, so
    // each error is shown once.
    uiState.error?.let {
        viewModel.uiState.value = uiState.copy(error = null)
        showErrorToast(
            context,
            it
        )
    }

    // Two loader variants are passed: variant 0 loads only when idle and more pages remain, and
    // variant 1 retries unconditionally.
    AdminSettingsScreen(
        state = uiState,
        onLoadMore = AdminScrollLoader(viewModel, 0),
        onMemberClick = onMemberClick,
        onAdminClick = AdminButtonClickRef(viewModel),
        onRetry = AdminScrollLoader(viewModel, 1)
    )
}

@Composable
fun AdminSettingsScreen(
    state: AdminSettingsUiState,
    onLoadMore: () -> Unit,
    onMemberClick: (Int) -> Unit,
    onAdminClick: (Member) -> Unit,
    onRetry: () -> Unit
) {
    // With no members, the placeholder gets the load state and the retry handler. The list state
    // and the scroll trigger are only created once at least one member exists.
    if (state.members.isEmpty()) {
        PagingPlaceholderWithText(
            loadState = state.loadState,
            onRetryButtonClick = onRetry,
            emptyText = stringResource(R.string.placeholder_empty_members),
            modifier = Modifier.fillMaxSize()
        )
    } else {
        val lazyListState = rememberLazyListState()
        // The builder is keyed on the state and on three of the handlers, so a new state object
        // rebuilds it. onLoadMore is not a key because the builder does not receive it.
        val pagedSectionBuilder = remember(state, onMemberClick, onAdminClick, onRetry) {
            PagedSectionBuilder(state, onMemberClick, 0, onAdminClick, onRetry, 3)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            content = { pagedSectionBuilder(this) }
        )
        // Gets the same list state as the LazyColumn above, paired with the guarded loader.
        OnScrollToEnd(lazyListState, onLoadMore)
    }
}

@Composable
fun AddAdminConfirmationDialog(
    member: Member,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val title = stringResource(R.string.dialog_title_add_admin)
    val message = stringResource(R.string.dialog_message_add_admin, member.username)
    // Confirm closes the dialog before it starts the request. Cancel and a dismiss request only
    // close the dialog.
    ConfirmAlertDialog(
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = title,
        text = message,
        onDismissRequest = onDismiss
    )
}

@Composable
fun DeleteAdminConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val title = stringResource(R.string.dialog_title_delete_admin)
    val message = stringResource(R.string.dialog_message_delete_admin)
    // Same confirm order as the add dialog: dismiss first, then start the revoke request.
    ConfirmAlertDialog(
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = title,
        text = message,
        onDismissRequest = onDismiss
    )
}

/** The admin settings destination as the comments' destination content names it. */
@Composable
fun adminSettingsScreen(navController: NavController, onMemberClick: (Any?) -> Any?) =
    AdminSettingsScreen(navController) { onMemberClick(it) }
