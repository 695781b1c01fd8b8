package app.userlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import app.ui.compose.ListHeader
import app.ui.compose.LoadingFooter
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/**
 * Emits the list in a fixed order: an optional recommended block, the section header, the users,
 * then a loading row while more pages exist.
 */
class UserListContentBuilder(
    private val userList: UserListType,
    private val recommendedUsers: List<UserItem>,
    private val searchResultUsers: List<UserItem>,
    private val hasMore: Boolean,
    private val onUserItemClick: (UserItem) -> Unit,
    private val onFollowButtonClick: (UserItem) -> Unit,
    private val onSeeMoreButtonClick: () -> Unit,
    private val totalCount: Int,
    private val loadState: PagingLoadState,
    private val onRetryButtonClick: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        // The recommended header, rows and see-more entry are added only for the RECOMMENDED_USERS
        // section when that list is non-empty.
        if (userList == UserListType.RECOMMENDED_USERS && recommendedUsers.isNotEmpty()) {
            item { ListHeader(text = stringResource(R.string.recommended_users)) }
            items(recommendedUsers) { user ->
                UserItem(user, { onUserItemClick(user) }, { onFollowButtonClick(user) })
            }
            item { SeeMoreButton(onClick = onSeeMoreButtonClick) }
        }
        // The header and user rows are always added. An empty list leaves just the header.
        item {
            ListHeader(
                text = when (userList) {
                    UserListType.RECOMMENDED_USERS -> stringResource(R.string.users_ranking)
                    UserListType.USER_SEARCH_RESULT -> stringResource(R.string.search_results_count, totalCount)
                },
            )
        }
        items(searchResultUsers) { user ->
            UserItem(user, { onUserItemClick(user) }, { onFollowButtonClick(user) })
        }
        // The load-state row comes last, so its retry action follows the loaded items.
        if (hasMore) {
            item { LoadingFooter(loadState, onRetryButtonClick) }
        }
    }
}
