/*
 * Lays out the user list screen in Compose. When both user lists are empty, it shows a header
 * chosen by the list type above a paging placeholder. Otherwise it shows a lazy list built by
 * UserListContentBuilder. The list's scroll state is created once and shared by three parts: the
 * list itself, a scroll-to-top effect keyed on totalCount, and the end-of-list paging callback. A
 * touch filter around the whole column reports every press-down to the caller.
 */
package app.userlist

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.stringResource
import app.ui.compose.ListHeader
import app.ui.compose.PagingPlaceholderWithText
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.ui.compose.OnScrollToEnd

/**
 * This composable holds no state of its own apart from the list scroll state and the remembered
 * touch filter, and every user action goes out through the passed callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserList(
    listType: UserListType,
    searchResultUsers: List<UserItem>,
    recommendedUsers: List<UserItem>,
    totalCount: Int,
    loadState: PagingLoadState,
    hasMore: Boolean,
    onScrollToEnd: () -> Unit,
    onTouchDown: () -> Unit,
    onItemClick: (UserItem) -> Unit,
    onFollowButtonClick: (UserItem) -> Unit,
    onSeeMoreButtonClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
) {
    // The touch filter is remembered per onTouchDown instance, so passing a new callback rebuilds
    // it.
    Column(
        modifier = Modifier
            .pointerInteropFilter(
                onTouchEvent = remember(onTouchDown) {
                    { event: MotionEvent ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            onTouchDown()
                        }
                        // Returning false leaves the event unconsumed, so the children still get
                        // the touch to scroll and click.
                        false
                    }
                },
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        // The placeholder branch is taken only when both lists are empty; if either list has
        // items, the lazy list is shown.
        if (searchResultUsers.isEmpty() && recommendedUsers.isEmpty()) {
            // Any list type other than these two gets no header.
            when (listType) {
                UserListType.RECOMMENDED_USERS ->
                    ListHeader(text = stringResource(id = R.string.users_ranking))

                // The count header is formatted with totalCount, for example 42 results.
                UserListType.USER_SEARCH_RESULT -> ListHeader(
                    text = stringResource(
                        id = R.string.search_results_count,
                        totalCount,
                    ),
                )

                else -> Unit
            }
            // weight(1f) makes the placeholder fill the height left below the header.
            PagingPlaceholderWithText(
                loadState = loadState,
                onRetryButtonClick = onRetryButtonClick,
                emptyText = stringResource(id = R.string.placeholder_empty_search_results),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
        } else {
            // This one state object must be shared by the list, the scroll-to-top effect and
            // OnScrollToEnd, or they would track different positions.
            val listState = rememberLazyListState()
            LazyColumn(
                state = listState,
                content = UserListContentBuilder(
                    userList = listType,
                    recommendedUsers = recommendedUsers,
                    searchResultUsers = searchResultUsers,
                    hasMore = hasMore,
                    onUserItemClick = onItemClick,
                    onFollowButtonClick = onFollowButtonClick,
                    onSeeMoreButtonClick = onSeeMoreButtonClick,
                    totalCount = totalCount,
                    loadState = loadState,
                    onRetryButtonClick = onRetryButtonClick,
                ),
            )
            // Return to the top whenever the result count changes.
            LaunchedEffect(totalCount) {
                // The effect runs when this branch first enters composition and again on each
                // totalCount change, jumping without animation.
                listState.scrollToItem(0)
            }

            // Hands the shared list state and the paging callback to OnScrollToEnd.
            OnScrollToEnd(listState, onScrollToEnd)
        }
    }
}
