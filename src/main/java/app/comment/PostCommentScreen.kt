/*
 * Shows a comment input field above a list of suggested users, and the route version ties it to
 * three view models. On each composition the route reads both states and handles their one-shot
 * event fields by clearing each one and then acting on it. A post-button event launches the post,
 * errors show a toast, and a posted comment is appended to the group screen's comments before
 * navigating back. Input edits, post clicks and suggested-user clicks reach CommentFieldViewModel
 * through small callback objects.
 */
package app.comment

import comment.field.copy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import comment.field.CommentField
import comment.field.CommentFieldUiState
import comment.field.SuggestedUserList
import app.group.comments.GroupCommentUiModel
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel
import kotlinx.coroutines.launch
import app.ui.showErrorToast
import app.group.copy

/**
 * 投稿コメント画面のコンテント
 */
@Composable
fun PostCommentScreen(
    commentFieldUiState: CommentFieldUiState,
    postCommentUiState: PostCommentUiState,
    onInputChange: (TextFieldValue) -> Unit = IgnoreTextFieldValue,
    onPostClick: () -> Unit = NoOpAction,
    onUserClick: (User) -> Unit = IgnoreUser,
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Enabled only when the post button is allowed and no post is running; postComment sets
        // commentPosting to true. Mention users are narrowed to User instances.
        CommentField(
            inputContent = commentFieldUiState.inputContent,
            onInputContentChange = onInputChange,
            mentionUsers = commentFieldUiState.mentionUsers.filterIsInstance<User>(),
            enabled = commentFieldUiState.postButtonEnabled && !postCommentUiState.commentPosting,
            onPostButtonClick = onPostClick,
            modifier = Modifier
                .fillMaxWidth()  // コメントフィールド部分
                .height(160.dp)
                .padding(16.dp),
        )
        // Suggested users are also narrowed to User instances, and each click goes to onUserClick.
        SuggestedUserList(
            users = commentFieldUiState.suggestedUsers.filterIsInstance<User>(),
            onUserClick = onUserClick,
        )
    }
}

/**
 * 投稿コメント画面のルート
 */
@Composable
fun PostCommentScreen(
    backStackEntry: NavBackStackEntry,
    controller: NavController,
) {
    // 関連するViewModel
    val commentFieldViewModel: CommentFieldViewModel = hiltViewModel()
    val commentFieldUiState = commentFieldViewModel.currentState

    val commentsViewModel: PostCommentViewModel = hiltViewModel()
    val uiState = commentsViewModel.currentState

    // 親のグループ画面のエントリから GroupViewModel を取得する
    val parentEntry =
        remember(backStackEntry) { controller.getBackStackEntry("group") }
    // Scoped to the "group" back stack entry, so this is the same GroupViewModel instance that the
    // group screen uses. getBackStackEntry throws if that entry is not on the stack.
    val groupViewModel = hiltViewModel<GroupViewModel>(parentEntry)

    // 投稿ボタン クリック イベント ハンドラー
    val postText = commentFieldUiState.postButtonClickedEvent
    if (postText != null) {
        // The event is cleared before acting, so the next recomposition, which reads the state
        // again, does not launch a second post.
        commentFieldViewModel.fieldState.value =
            commentFieldUiState.copy(postButtonClickedEvent = null)
        // Runs in viewModelScope, so the request keeps going if this composable leaves
        // composition. PostCommentErrorHandler is added to the coroutine context.
        commentsViewModel.viewModelScope.launch(PostCommentErrorHandler(commentsViewModel, 1)) {
            postComment(commentsViewModel, postText)
        }
    }

    // エラー イベント ハンドラー
    val fieldError = commentFieldUiState.error
    if (fieldError != null) {
        commentFieldViewModel.fieldState.value =
            commentFieldUiState.copy(error = null)
        showErrorToast(LocalContext.current, fieldError)
    }

    // コメント投稿イベント ハンドラー
    val postedComment = uiState.commentPostedEvent
    if (postedComment != null) {
        // Cleared first for the same reason, so the comment is appended and the back stack is
        // popped only once.
        commentsViewModel.uiState.value = uiState.copy(commentPostedEvent = null)
        // グループのコメント一覧の末尾に投稿したコメントを追加
        val groupState = groupViewModel.getCommentsState()
        val addedComments = listOf(GroupCommentUiModel(postedComment))
        // The new comment goes at the end: with existing comments [a, b], the list becomes [a, b,
        // posted].
        groupViewModel.commentsState.value =
            groupState.copy(comments = groupState.comments + addedComments)
        // 戻る
        controller.popBackStack()
    }

    // エラー イベント ハンドラー
    val postError = uiState.error
    if (postError != null) {
        // Cleared before the toast, so each error is shown once.
        commentsViewModel.uiState.value = uiState.copy(error = null)
        showErrorToast(LocalContext.current, postError)
    }

    // Kind 0 sends text edits to updateField, and kind 1 sends suggested-user clicks to
    // applyMention.
    PostCommentScreen(
        commentFieldUiState,
        uiState,
        CommentFieldCallback(
            commentFieldViewModel,
            0
        ),  // 入力内容を更新
        PostButtonClickRef(commentFieldViewModel),  // コメントフィールド 投稿ボタン クリック 参照
        CommentFieldCallback(
            commentFieldViewModel,
            1
        ),  // 候補ユーザーのクリック
    )
}
