/*
 * Holds every argument of GroupDetailScreen and replays the call whenever it is invoked with a
 * Composer, so the screen can be composed again without its caller. The fields are passed
 * positionally, in declaration order, to GroupDetailScreen, followed by the composer and three
 * changed-flag words.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.group.comments.GroupCommentsUiState
import app.group2.GroupEventsUiState
import app.group.feed.GroupFeedsUiState
import app.group.GroupUiState

/**
 * Many callbacks share the type () -> Unit or (Any?) -> Unit. Reordering fields or arguments
 * therefore still compiles while wiring each handler to the wrong event, so this order must match
 * GroupDetailScreen's parameters exactly.
 */
class GroupDetailContentLambda(
    private val uiState: GroupUiState,
    private val pagerState: GroupFeedsUiState,
    private val groupState: GroupCommentsUiState,
    private val snackbarHost: GroupEventsUiState,
    private val headerValue: Int,
    private val onTabSelect: (Any?) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onRetry: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onPageClick: (Any?) -> Unit,
    private val onTabClick: () -> Unit,
    private val onFeedLike: (Any?) -> Unit,
    private val onFeedOpen: (Any?) -> Unit,
    private val onFeedMenu: (Any?) -> Unit,
    private val onFeedShare: (Any?) -> Unit,
    private val onCreatePost: () -> Unit,
    private val onPostSubmit: (Any?) -> Unit,
    private val onReactionClick: () -> Unit,
    private val onMemberClick: (Any?) -> Unit,
    private val onJoinClick: (Any?) -> Unit,
    private val onItemClick: () -> Unit,
    private val onItemLongClick: () -> Unit,
    private val onCommentClick: () -> Unit,
    private val onEventClick: () -> Unit,
    private val onInviteClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onFabClick: () -> Unit,
    private val onEditClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val changedFlags2: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * The incoming p2 is ignored; only the three stored flag words reach the screen.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Bit 0 of the first changed-flags word is set with or 1, which Compose reads as a forced
        // call. The other two words only pass through updateChangedFlags.
        GroupDetailScreen(
            uiState,
            pagerState,
            groupState,
            snackbarHost,
            headerValue,
            onTabSelect,
            onLoadMore,
            onRetry,
            onRefresh,
            onPageClick,
            onTabClick,
            onFeedLike,
            onFeedOpen,
            onFeedMenu,
            onFeedShare,
            onCreatePost,
            onPostSubmit,
            onReactionClick,
            onMemberClick,
            onJoinClick,
            onItemClick,
            onItemLongClick,
            onCommentClick,
            onEventClick,
            onInviteClick,
            onBackClick,
            onFabClick,
            onEditClick,
            onCloseClick,
            p1,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            updateChangedFlags(changedFlags2),
        )
    }
}
