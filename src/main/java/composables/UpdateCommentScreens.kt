/*
 * Two navigation destinations edit or delete a comment, each handing UpdateCommentScreen the view
 * model of the screen beneath it that holds the comment list, so changes show there once the
 * editor closes. UpdateCommentScreen keeps its own field and post view models and reacts to
 * one-shot events in their state. It clears each event in the state before acting on it, so a
 * later recomposition does not repeat the action.
 */
package composables

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.comment.PostCommentScreen
import app.comment.copy
import app.comment.postComment
import app.comments2.CommentFieldFunction
import app.comments2.MentionReplaceSuspendLambda
import app.comments2.PostCommentFunction
import app.group.comments.GroupCommentUiModel
import app.state.ItemStateHolder
import app.ui.compose.ConfirmAlertDialog
import app.ui.showErrorToast
import comment.field.copy
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import kotlinx.coroutines.CoroutineScope

/** update_reply_comment: edits or deletes a reply of the thread open below it. */
@Composable
fun replyCommentScreen(entry: NavBackStackEntry, navController: NavController) {
    // The route must match the thread destination's pattern exactly; the lookup throws if that
    // destination is not on the back stack.
    val threadEntry = remember(entry) { navController.getBackStackEntry("reply_comment_list/{group_id}/{comment_id}") }
    UpdateCommentScreen(hiltViewModel<ReplyCommentViewModel>(threadEntry), navController)
}

/** update_comment: edits or deletes a comment of the group's board. */
@Composable
fun updateCommentScreen(entry: NavBackStackEntry, navController: NavController) {
    // Scoping to the group entry returns the board's existing GroupViewModel, so its list is
    // changed in place.
    val groupEntry = remember(entry) { navController.getBackStackEntry("group") }
    UpdateCommentScreen(hiltViewModel<GroupViewModel>(groupEntry), navController)
}

/**
 * The comment field filled with the comment's text (mentions as "@username"); posting saves the
 * edit, the top bar's delete asks first. The list that holds the comment ([comments]) gets the
 * updated comment or loses the deleted one, and the screen closes.
 */
@Composable
private fun UpdateCommentScreen(comments: ItemStateHolder, navController: NavController) {
    val fieldViewModel: CommentFieldViewModel = hiltViewModel()
    val viewModel: PostCommentViewModel = hiltViewModel()
    val fieldState = fieldViewModel.currentState
    val uiState = viewModel.currentState
    val context = LocalContext.current
    // With Unit as its key, the effect starts once while the screen stays in composition and is
    // never restarted.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, MentionReplaceSuspendLambda(viewModel, comments, fieldViewModel, null) as suspend CoroutineScope.() -> Unit)

    // A post tap arrives as text in postButtonClickedEvent; clearing it before posting means the
    // edit is sent once even though this block runs on every recomposition.
    val text = fieldState.postButtonClickedEvent
    if (text != null) {
        fieldViewModel.fieldState.value = fieldState.copy(postButtonClickedEvent = null)
        viewModel.postComment(text)
    }
    fieldState.error?.let {
        fieldViewModel.fieldState.value = fieldState.copy(error = null)
        context.showErrorToast(it)
    }
    // The updated comment replaces the list's item, wrapped as GroupCommentUiModel, before the
    // editor pops back.
    uiState.commentUpdatedEvent?.let {
        viewModel.uiState.value = uiState.copy(commentUpdatedEvent = null)
        comments.setItemState(GroupCommentUiModel(it))
        navController.popBackStack()
    }
    if (uiState.commentDeletedEvent != null) {
        viewModel.uiState.value = uiState.copy(commentDeletedEvent = null)
        // The item is removed by the view model's commentId, not by the event's value.
        comments.removeItem(viewModel.commentId)
        navController.popBackStack()
    }
    uiState.error?.let {
        // commentPosting is reset together with the error so the posting flag does not stay set
        // after a failure.
        viewModel.uiState.value = uiState.copy(error = null, commentPosting = false)
        context.showErrorToast(it)
    }
    if (uiState.deleteCommentDialog != null) {
        // dismiss reads viewModel.currentState at click time, not the uiState captured in this
        // composition, so it clears only the dialog field of the latest state.
        val dismiss = { viewModel.uiState.value = viewModel.currentState.copy(deleteCommentDialog = null) }
        // Confirm closes the dialog before running PostCommentFunction kind 1 on the post view
        // model, the action behind the delete button.
        ConfirmAlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = { dismiss(); PostCommentFunction(viewModel, 1)() }) { Text(stringResource(R.string.action_delete)) } },
            dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(android.R.string.cancel)) } },
            text = stringResource(R.string.dialog_message_delete_comment),
        )
    }
    PostCommentScreen(
        fieldState,
        uiState,
        CommentFieldFunction(fieldViewModel, 0),
        PostCommentFunction(fieldViewModel, 0),
        CommentFieldFunction(fieldViewModel, 1),
    )
}
