/*
 * Builds the reply thread for one comment: a scrollable list with the root comment at the top and
 * its replies below, a mention suggestion overlay, and a comment input fixed at the bottom.
 * ReplyCommentScreen gets three view models and reads their UI state. It handles one-shot fields
 * such as posted text, errors, scroll targets and reply changes by clearing each in its state
 * before acting on it. It then passes state and callbacks down to ReplyCommentContent, which shows
 * either an empty placeholder layout or ReplyCommentList. ReplyCommentList draws RootCommentItem
 * and ReplyCommentItem rows and reports scrolling so the reply model can load more. After replies
 * are posted or changed, the group model's copy of the root comment gets the new reply count.
 */
package app.comments

import comment.field.copy
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import comment.field.CommentField
import comment.field.CommentFieldUiState
import app.commentfield.MentionSuggestionList
import app.commentfield.MentionUser
import app.group.comments.CommentActionButton
import app.group.comments.CommentBody
import app.group.comments.GroupCommentUiModel
import app.ui.compose.CircleIcon
import app.ui.compose.ListDivider
import app.ui.compose.ListHeader
import app.ui.compose.PagingPlaceholder
import app.ui.formatCount
import app.comments.ScrollToItemEffect
import app.comments.ScrollToTopEffect
import app.ui.showErrorToast
import app.theme.themeColors as appColors
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.detail.GroupDetailCommentNavLambda
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import kotlinx.coroutines.launch

/**
 * Stateless layout: every user action leaves through a callback, and each callback defaults to
 * doing nothing. The Box takes whatever height CommentField leaves over, so the thread shrinks as
 * the input grows.
 */
@Composable
internal fun ReplyCommentContent(
    state: CommentFieldUiState,
    uiState: ReplyCommentUiState,
    list: List<GroupCommentUiModel>,
    listState: LazyListState = rememberLazyListState(),
    onValueChange: (TextFieldValue) -> Unit = {},
    onUserClick: (GroupCommentUiModel) -> Unit = {},
    onEditClick: (GroupCommentUiModel) -> Unit = {},
    onRootEditClick: (GroupCommentUiModel) -> Unit = {},
    onDeleteClick: (GroupCommentUiModel) -> Unit = {},
    onMentionClick: (MentionUser) -> Unit = {},
    onPostClick: () -> Unit = {},
    onScrollEnd: () -> Unit = {},
    onScrollTop: () -> Unit = {},
    onRetry: () -> Unit = {},
    onFooterRetry: () -> Unit = {},
    onHeaderRetry: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // With no replies, the thread is not a lazy list. The root comment and its header
                // stay fixed, and the placeholder is weighted to fill the rest, showing the load
                // state with a retry action.
                if (list.isEmpty()) {
                    val rootComment = uiState.rootComment
                    // Without replies the root comment is shown above the empty placeholder
                    if (rootComment != null) {
                        RootCommentItem(
                            modifier = Modifier.fillMaxWidth(),
                            item = rootComment,
                            onLikeClick = onUserClick,
                            onEditClick = onRootEditClick,
                        )
                        ListDivider()
                        ListHeader(
                            stringResource(R.string.reply_comments_count, formatCount(uiState.replyCount)),
                        )
                    }
                    PagingPlaceholder(
                        state = uiState.loadState,
                        onRetry = onRetry,
                        text = stringResource(R.string.placeholder_empty_comments),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                } else {
                    // With replies, the root comment moves into ReplyCommentList as part of its
                    // first item, so it scrolls away with the replies instead of staying pinned.
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.BottomEnd,
                    ) {
                        ReplyCommentList(
                            uiState = uiState,
                            list = list,
                            onUserClick = onUserClick,
                            onEditClick = onEditClick,
                            onRootEditClick = onRootEditClick,
                            onDeleteClick = onDeleteClick,
                            onScrollEnd = onScrollEnd,
                            onScrollTop = onScrollTop,
                            onFooterRetry = onFooterRetry,
                            onHeaderRetry = onHeaderRetry,
                            modifier = Modifier.fillMaxSize(),
                            listState = listState,
                        )
                    }
                }
                ListDivider()
            }
            // This is drawn after the thread inside the same Box, so the suggestions float over
            // the bottom of the list, directly above the input field.
            MentionSuggestionList(
                state.mentionCandidates,
                onMentionClick,
                Modifier.align(Alignment.BottomCenter),
            )
        }

        // Posting is blocked while a reply is in flight. With postButtonEnabled true and isPosting
        // true the button is disabled, so a second tap cannot start another post.
        CommentField(
            content = state.inputContent,
            onValueChange = onValueChange,
            mentionUsers = state.mentionUsers,
            postButtonEnabled = state.postButtonEnabled && !uiState.isPosting,
            onPostClick = onPostClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
        )
    }
}

/**
 * Header for the thread's root comment. The whole avatar-and-name row is one click target that
 * calls onLikeClick with the item. The edit label appears only for editable comments and has its
 * own click target nested inside the row.
 */
@Composable
internal fun RootCommentItem(
    modifier: Modifier = Modifier,
    item: GroupCommentUiModel,
    onLikeClick: (GroupCommentUiModel) -> Unit,
    onEditClick: (GroupCommentUiModel) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .clickable { onLikeClick(item) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            CircleIcon(
                url = item.iconUrl,
                modifier = Modifier.requiredSize(32.dp)
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    item.userName,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = appColors().primary,
                )
                Text(
                    item.createdAt,
                    color = appColors().secondary,
                    style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400))
                )
            }
            if (item.isEditable) {
                // The padding comes after clickable, so it lies inside the tap area and the 8dp
                // around the label is also tappable.
                Text(
                    text = stringResource(id = R.string.action_edit),
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.clickable { onEditClick(item) }.padding(8.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
        // The body sits outside the clickable row, so tapping its text does not fire onLikeClick.
        // Its 16dp sides line up with the row's horizontal padding.
        CommentBody(item,
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp))
    }
}

/**
 * One reply, drawn as an avatar, a bordered bubble holding name, time and body, and a right-hand
 * column with the edit label and action button. height(IntrinsicSize.Min) gives the Row a definite
 * height from its children. That lets the right column use fillMaxHeight, so its weighted Spacer
 * pushes CommentActionButton down to the row's bottom.
 */
@Composable
internal fun ReplyCommentItem(
    modifier: Modifier = Modifier,
    item: GroupCommentUiModel,
    onLikeClick: (GroupCommentUiModel) -> Unit,
    onEditClick: (GroupCommentUiModel) -> Unit,
    onDeleteClick: (GroupCommentUiModel) -> Unit,
) {
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
    ) {
        CircleIcon(
            url = item.iconUrl,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .requiredSize(32.dp),
            onClick = { onLikeClick(item) },
        )
        // One shape instance serves both border and background, so the outline and the fill follow
        // the same edges.
        val bubbleShape = CommentBubbleShape()
        // Modifier order matters here. The first padding sets the bubble's margins inside the row,
        // border and background are drawn at the size left after it, and the second padding spaces
        // the text inside the bubble.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, top = 16.dp, bottom = 4.dp)
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.outline), bubbleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant, bubbleShape)
                .padding(start = 20.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The avatar and the name both call onLikeClick with this reply; the body does not.
            Text(
                item.userName,
                modifier = Modifier.clickable { onLikeClick(item) },
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = appColors().primary,
            )
            Text(
                item.createdAt,
                color = appColors().secondary,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400))
            )
            CommentBody(item, modifier = Modifier.padding(top = 8.dp))
        }

        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            if (item.isEditable) {
                // The top padding sits before clickable and is not tappable, while the 8dp after
                // it widens the tap area.
                Text(
                    text = stringResource(id = R.string.action_edit),
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clickable { onEditClick(item) }
                        .padding(8.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The lambda binds this reply, so the button's action calls onDeleteClick with it.
            CommentActionButton(item, { onDeleteClick(item) })
        }
    }
}

/**
 * Item order in the LazyColumn is fixed. Index 0 holds the root comment block plus the header
 * content, replies follow from index 1, and the last item is the footer content. A scroll to index
 * 0 therefore brings the root comment back into view.
 */
@Composable
internal fun ReplyCommentList(
    uiState: ReplyCommentUiState,
    list: List<GroupCommentUiModel>,
    onUserClick: (GroupCommentUiModel) -> Unit,
    onEditClick: (GroupCommentUiModel) -> Unit,
    onRootEditClick: (GroupCommentUiModel) -> Unit,
    onDeleteClick: (GroupCommentUiModel) -> Unit,
    onScrollEnd: () -> Unit,
    onScrollTop: () -> Unit,
    onFooterRetry: () -> Unit,
    onHeaderRetry: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(bottom = 16.dp),
    ) {
        item {
            // When rootComment is null, the first item still exists and renders only the header
            // content.
            uiState.rootComment?.let { rootComment ->
                RootCommentItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = rootComment,
                    onLikeClick = onUserClick,
                    onEditClick = onRootEditClick,
                )
                ListDivider()
                ListHeader(
                    stringResource(R.string.reply_comments_count, formatCount(uiState.replyCount)),
                )
            }
            // Header and footer build LazyItemContent from the same uiState and differ only in the
            // retry callback and the number passed. Each is rendered into its own item's scope.
            LazyItemContent(uiState, onHeaderRetry, 0).renderItem(this)
        }
        // No keys are given, so reply rows are identified by their position in the list.
        items(list) { reply ->
            ReplyCommentItem(
                modifier = Modifier.fillMaxWidth(),
                item = reply,
                onLikeClick = onUserClick,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
            )
        }
        item { LazyItemContent(uiState, onFooterRetry, 1).renderItem(this) }
    }
    // Both effects watch the same listState. The screen wires onScrollEnd to the reply model's
    // loadMore and onScrollTop to its loadNewer.
    ScrollToItemEffect(listState, onScrollEnd)
    ScrollToTopEffect(listState, onScrollTop)
}

/**
 * This body runs on every recomposition and reacts to one-shot fields in the view model states.
 * Each field is written back as null before its side effect runs, so a composition that sees null
 * repeats none of the post, toast, scroll or count sync.
 */
@Composable
fun ReplyCommentScreen(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController,
    onUserClick: (GroupCommentUiModel) -> Unit,
) {
    // getBackStackEntry throws IllegalArgumentException when no "group" destination is on the back
    // stack, so this screen must be opened under it. Keying remember on navBackStackEntry repeats
    // the lookup only when the entry changes.
    val groupEntry = remember(navBackStackEntry) { navController.getBackStackEntry("group") }
    // Scoping to the group entry returns the GroupViewModel instance stored in that entry, shared
    // with any other caller scoped to it. That shared instance is where the reply count sync below
    // lands.
    val groupViewModel = hiltViewModel<GroupViewModel>(groupEntry)
    // No owner is passed, so this model belongs to the current LocalViewModelStoreOwner.
    val commentFieldViewModel = hiltViewModel<CommentFieldViewModel>()
    val replyEntry = remember(navBackStackEntry) {
        navController.getBackStackEntry("reply_comment/{group_id}/{comment_id}")
    }
    // This model is looked up by the reply route pattern and is therefore tied to that back stack
    // entry.
    val replyViewModel = hiltViewModel<ReplyCommentViewModel>(replyEntry)
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Each state is read once per composition, and every copy written below starts from these read
    // values.
    val fieldUiState = commentFieldViewModel.currentState
    val screenUiState = replyViewModel.uiState
    val fieldState = commentFieldViewModel.fieldState

    // A submitted text is consumed here and posted as a reply
    val postingText = fieldUiState.postingText
    if (postingText != null) {
        fieldState.value = fieldUiState.copy(
            postingText = null,
        )
        // The post is launched in the reply model's viewModelScope, so it lives as long as that
        // model rather than this composition. Failures go to ReplyCommentExceptionHandler.
        replyViewModel.viewModelScope.launch(ReplyCommentExceptionHandler(replyViewModel, 3)) {
            replyViewModel.postReply(postingText)
        }
    }

    // Errors from either model are cleared first and then shown once as a toast through the
    // composition's Context.
    val fieldError = fieldUiState.error
    if (fieldError != null) {
        fieldState.value = fieldUiState.copy(
            error = null,
        )
        LocalContext.current.showErrorToast(fieldError)
    }
    val screenError = screenUiState.error
    val screenState = replyViewModel.state
    if (screenError != null) {
        screenState.value = screenUiState.copy(
            error = null,
        )
        LocalContext.current.showErrorToast(screenError)
    }

    val scrollIndex = screenUiState.scrollIndex
    if (scrollIndex != null) {
        screenState.value = screenUiState.copy(
            scrollIndex = null,
        )
        // The scroll runs in the composition's coroutine scope, so it is cancelled if the screen
        // leaves composition.
        coroutineScope.launch { listState.animateScrollToItem(scrollIndex) }
    }

    // replyCount comes from the same state read as replyPosted and repliesChanged, so each sync
    // uses the count delivered with its event.
    val replyCount = screenUiState.replyCount
    val replyPosted = screenUiState.replyPosted
    val commentId = replyViewModel.commentId
    if (replyPosted != null) {
        screenState.value = screenUiState.copy(
            replyPosted = null,
        )
        // After a post, the input loses focus and is replaced by an empty TextFieldValue, and the
        // list scrolls to index 0, the root comment block.
        LocalFocusManager.current.clearFocus()
        commentFieldViewModel.updateField(TextFieldValue())
        coroutineScope.launch { listState.animateScrollToItem(0) }
        // Keep the reply count of the comment in the group screen in sync
        val rootComment = groupViewModel.findComment(commentId)
        // When findComment yields null, the group model is left unchanged.
        if (rootComment != null) {
            groupViewModel.updateComment(rootComment.withReplyCount(replyCount))
        }
    }
    // Other reply changes only sync the count, leaving the input and scroll position as they are.
    if (screenUiState.repliesChanged != null) {
        screenState.value = screenUiState.copy(
            repliesChanged = null,
        )
        val rootComment = groupViewModel.findComment(commentId)
        if (rootComment != null) {
            groupViewModel.updateComment(rootComment.withReplyCount(replyCount))
        }
    }

    // Reply edits go to the group model together with the NavController, while root edits use
    // GroupDetailCommentNavLambda. onPostClick only calls insertMentions; the reply itself is
    // posted above once postingText is set.
    ReplyCommentContent(
        state = fieldUiState,
        uiState = screenUiState,
        list = replyViewModel.replies,
        listState = listState,
        onValueChange = commentFieldViewModel::updateInput,
        onUserClick = onUserClick,
        onEditClick = { comment -> groupViewModel.editComment(comment, navController) },
        onRootEditClick = GroupDetailCommentNavLambda(groupViewModel, navController, 1),
        onDeleteClick = replyViewModel::deleteReply,
        onMentionClick = commentFieldViewModel::applyMention,
        onPostClick = commentFieldViewModel::insertMentions,
        onScrollEnd = replyViewModel::loadMore,
        onScrollTop = replyViewModel::loadNewer,
        onRetry = replyViewModel::retry,
        onFooterRetry = replyViewModel::retryLoadMore,
        onHeaderRetry = replyViewModel::retryLoadNewer,
        onRefresh = replyViewModel::refresh,
    )
}
