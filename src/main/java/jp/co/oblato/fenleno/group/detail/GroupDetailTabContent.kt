package jp.co.oblato.fenleno.group.detail

import androidx.compose.runtime.Composable
import app.group.GroupUiState
import app.group.comments.GroupCommentsUiState
import app.group.feed.GroupFeedList
import app.group.feed.GroupFeedsUiState
import app.group.comments.GroupCommentList
import app.group2.EventList
import app.group2.GroupEventsUiState

@Composable
fun GroupDetailTabContent(
    tabs: List<GroupTab>,
    feeds: GroupFeedsUiState,
    feedHandlerNext: () -> Unit,
    feedHandlerPrevious: () -> Unit,
    onFeedClicked: (Int) -> Unit,
    comments: GroupCommentsUiState,
    onCommentClicked: (Int) -> Unit,
    onLikeCommentClicked: (Int) -> Unit,
    onReplyCommentClicked: (Int) -> Unit,
    onCommentAppeared: (Int) -> Unit,
    onCreateCommentClicked: () -> Unit,
    onOrganizerCommentClicked: (Int) -> Unit,
    onNavigateToMemberList: () -> Unit,
    state: GroupUiState,
    stateEvent: GroupEventsUiState,
    onEventAttendingButtonClicked: (Int) -> Unit,
    onCreateEventClicked: () -> Unit,
    onEventInterestedButtonClicked: (Int) -> Unit,
    onUnSubmitEventButtonClicked: () -> Unit,
    onUnSubmitEventInformationButtonClicked: () -> Unit,
    page: Int
) {
    // page must be a valid index into tabs, otherwise the lookup throws IndexOutOfBoundsException.
    when (tabs[page]) {
        GroupTab.FEEDS -> {
            GroupFeedList(
                state = feeds,
                handlerNext = feedHandlerNext,
                handlerPrevious = feedHandlerPrevious,
                onFeedClicked = onFeedClicked
            )
        }
        GroupTab.COMMENTS -> {
            GroupCommentList(
                state = comments,
                onCommentClicked = onCommentClicked,
                onLikeCommentClicked = onLikeCommentClicked,
                onReplyCommentClicked = onReplyCommentClicked,
                onCommentAppeared = onCommentAppeared,
                onCreateCommentClicked = onCreateCommentClicked,
                onOrganizerCommentClicked = onOrganizerCommentClicked,
                onNavigateToMemberList = onNavigateToMemberList
            )
        }
        // From state, only isAdmin is used, and only by this tab.
        GroupTab.EVENT -> {
            EventList(
                isAdmin = state.isAdmin,
                state = stateEvent,
                onEventAttendingButtonClicked = onEventAttendingButtonClicked,
                onCreateEventClicked = onCreateEventClicked,
                onEventInterestedButtonClicked = onEventInterestedButtonClicked,
                onUnSubmitEventButtonClicked = onUnSubmitEventButtonClicked,
                onUnSubmitEventInformationButtonClicked = onUnSubmitEventInformationButtonClicked
            )
        }
        else -> Unit
    }
}
