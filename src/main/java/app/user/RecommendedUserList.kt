/*
 * Draws the recommended-users list. With no users, a paging placeholder takes the whole area and
 * gets the load state and the retry callback. Otherwise a lazy column shows one UserItem per user
 * and adds a loading footer only while isRefreshing is true. It also reports when the list reaches
 * its end, so the caller can fetch more. Each click lambda is built around its own user, so
 * callers get the row's state object and not an index.
 */
package app.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.PagingPlaceholderWithText
import app.ui.compose.OnScrollToEnd
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import androidx.compose.foundation.lazy.items
import app.ui.compose.LoadingFooter

@Composable
fun RecommendedUserList(
  users: List<UserItemState>,
  loadState: PagingLoadState,
  isRefreshing: Boolean,
  onScrollToEnd: () -> Unit,
  onItemClick: (UserItemState) -> Unit,
  onFollowButtonClick: (UserItemState) -> Unit,
  onDeleteButtonClick: (UserItemState) -> Unit,
  onRetryButtonClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Any empty list shows the placeholder, whether the first load is still running, has failed or
    // has returned no users.
    if (users.isEmpty()) {
      PagingPlaceholderWithText(
        loadState = loadState,
        onRetryButtonClick = onRetryButtonClick,
        emptyText = stringResource(R.string.placeholder_empty_users),
        modifier = Modifier.fillMaxSize()
      )
    } else {
      // The remembered state keeps the scroll position across recompositions, and OnScrollToEnd
      // watches this same state.
      val state = rememberLazyListState()
      LazyColumn(state = state) {
        items(users) { user ->
          UserItem(user, { onItemClick(user) }, { onFollowButtonClick(user) }, { onDeleteButtonClick(user) })
        }
        // The loading row stays while more pages exist, so its retry follows the loaded users.
        if (isRefreshing) {
          item { LoadingFooter(loadState, onRetryButtonClick) }
        }
      }
      // Calls onScrollToEnd once the list has been scrolled to its end.
      OnScrollToEnd(state, onScrollToEnd)
    }
  }
}
