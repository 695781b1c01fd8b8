package app.comments

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.dispatch2.DispatchCallback
import app.group.comments.GroupCommentUiModel
import app.ui.compose.LoadStatePlaceholderWithText
import app.ui.compose.OnScrollToEnd
import app.ui.compose.OnScrollToStart
import comment.field.CommentFieldUiState
import comment.field.ReplyCommentField
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import kotlinx.coroutines.coroutineScope

// The names that ReplyCommentScreen uses for what its view models, states and models hold under
// other names.

val ReplyCommentViewModel.uiState: ReplyCommentUiState get() = getState()
val ReplyCommentViewModel.replies: List<GroupCommentUiModel> get() = getComments()

suspend fun ReplyCommentViewModel.postReply(text: String) =
    coroutineScope { PostReplyLambda(this@postReply, text).invoke(this) }

/** A reply's action button is its cheer button: this cheers the reply or takes the cheer back. */
fun ReplyCommentViewModel.deleteReply(reply: GroupCommentUiModel) = CommentFieldFunctionRef(this, 2).invoke(reply)

/** At the end of the list: the next page, unless one is loading or the last one came. */
fun ReplyCommentViewModel.loadMore() = ReplyCommentActionRef(this, 2).invoke()

/** At the top of the list: the page before the first reply, with the same guard. */
fun ReplyCommentViewModel.loadNewer() = ReplyCommentActionRef(this, 1).invoke()
fun ReplyCommentViewModel.retry() = ReplyCommentActionRef(this, 3).invoke()
fun ReplyCommentViewModel.retryLoadMore() = ReplyCommentActionRef(this, 5).invoke()
fun ReplyCommentViewModel.retryLoadNewer() = ReplyCommentActionRef(this, 4).invoke()
fun ReplyCommentViewModel.refresh() = ReplyCommentActionRef(this, 6).invoke()

val ReplyCommentUiState.replyCount: Int get() = replyCommentsCount
val ReplyCommentUiState.isPosting: Boolean get() = commentPosting
/** The list item of the reply to scroll to: the event counts replies, the list puts its header first. */
val ReplyCommentUiState.scrollIndex: Int? get() = scrollToPositionEvent?.plus(1)
val ReplyCommentUiState.replyPosted: Unit? get() = commentPostedEvent
val ReplyCommentUiState.repliesChanged: Unit? get() = commentDeletedEvent

val CommentFieldUiState.postingText: String? get() = postButtonClickedEvent
val CommentFieldUiState.mentionCandidates: List<*> get() = suggestedUsers

fun CommentFieldViewModel.updateInput(content: TextFieldValue) = updateField(content)

fun GroupViewModel.findComment(commentId: Int): GroupCommentUiModel? = getItemState(commentId)
fun GroupViewModel.updateComment(comment: GroupCommentUiModel) = setItemState(comment)

/** Opens the edit screen of a reply. */
fun GroupViewModel.editComment(comment: GroupCommentUiModel, navController: NavController) {
    DispatchCallback(8, this, navController).invoke(comment)
}

val GroupCommentUiModel.iconUrl: String get() = userPhotoUrl
val GroupCommentUiModel.userName: String get() = username
val GroupCommentUiModel.createdAt: String get() = date
val GroupCommentUiModel.isEditable: Boolean get() = userIsMe

/** The same comment with another reply count; its cheer state goes along. */
fun GroupCommentUiModel.withReplyCount(replyCount: Int) = copy(replyCount = replyCount).also {
    it.cheerCount.value = cheerCount.value
    it.isCheered = isCheered
    it.isHideCheerButton = isHideCheerButton
}

typealias CommentBubbleShape = CornerNotchShape

/** The reply field: its hint asks for a reply. */
@Composable
internal fun CommentField(
    content: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    mentionUsers: List<*>,
    postButtonEnabled: Boolean,
    onPostClick: () -> Unit,
    modifier: Modifier = Modifier,
) = ReplyCommentField(content, onValueChange, mentionUsers.filterIsInstance<User>(), postButtonEnabled, onPostClick, modifier)

/** A spinner while loading, [text] once loaded, a retry button on failure. */
@Composable
internal fun PagingPlaceholder(state: LoadState, onRetry: () -> Unit, text: String, modifier: Modifier = Modifier) =
    LoadStatePlaceholderWithText(state, onRetry, text, modifier)

@Composable
fun ScrollToItemEffect(listState: LazyListState, onScrollEnd: () -> Unit) = OnScrollToEnd(listState, onScrollEnd)

@Composable
fun ScrollToTopEffect(listState: LazyListState, onScrollTop: () -> Unit) = OnScrollToStart(listState, onScrollTop)
