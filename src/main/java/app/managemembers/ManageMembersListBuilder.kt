/*
 * Fills a LazyColumn for one of two screens, the member-management list or a playlist detail list,
 * chosen by the kind that each secondary constructor fixes. The management list shows, in order, a
 * counted section of join requests, a counted section of members and a loading footer while more
 * pages remain, and each section appears only when its list is non-empty. The playlist list shows
 * an optional header, then either an empty placeholder or the items followed by their own footer.
 * Callbacks are stored with loose types, and each branch casts them back to the shape its
 * constructor supplied.
 */
package app.managemembers

import androidx.compose.foundation.lazy.LazyListScope
import app.playlist.ui.EmptyMoviesItem
import app.playlist.ui.PlaylistDetailUiState
import app.playlist.ui.PlaylistHeaderItem
import app.ui.compose.ListDivider
import app.ui.compose.LoadingFooter
import app.group.members.MembersItemsLambda

// Kind 0 -> state(ManageMembersUiState): join requests, members and paging footer
// Kind 1 -> state(PlaylistDetailUiState): playlist header, items and paging footer
class ManageMembersListBuilder internal constructor(
    private val kind: Int,
    private val state: Any,
    private val onMemberAction: (Any) -> Unit,
    private val columns: Int,
    private val onLoadMore: () -> Unit,
    private val onApprove: (Any) -> Unit,
    private val onReject: (Any) -> Unit,
    private val onRequestAction: Function<*>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (kind == 0) {
            val s = state as ManageMembersUiState
            
            // 1. Join requests
            if (s.requestedUsers.isNotEmpty()) {
                scope.item { MembersCountHeader(s, 0)(this) }
                val items = s.requestedUsers
                // Rows are keyed by userId text so Compose keeps each row's state when the list
                // changes, and NavConfigLambda kind 0 gives every row a null content type.
                scope.items(items.size, 
                    key = { MemberUserExtractor(items[it] as RequestedUser) },
                    contentType = { NavConfigLambda.requestedUserContentType(items[it]) },
                    itemContent = { 
                        val user = items[it] as RequestedUser
                        RequestedUserItem(user, { onMemberAction(user) }, { onApprove(user) }, { onReject(user) })
                        ListDivider()
                    }
                )
            }
            // 2. Members List
            val members = s.members
            if (members.isNotEmpty()) {
                scope.item { MembersCountHeader(s, 1)(this) }
                val memberItems = members
                scope.items(memberItems.size,
                    key = { RequestedUserIdExtractor(memberItems[it] as MemberItem) },
                    contentType = { NavConfigLambda.memberContentType(memberItems[it]) },
                    itemContent = {
                        val member = memberItems[it] as MemberItem
                        MemberItem(member, RequestedUserAction(onMemberAction, member, 1), RequestedUserAction(onRequestAction as (Any) -> Unit, member, 1))
                        ListDivider()
                    }
                )
            }
            // 3. Footer loading
            if (!s.loadState.endOfPaginationReached) {
                // The footer both shows the paging state and receives onLoadMore, and it leaves
                // the list once the last page is reached.
                scope.item { LoadingFooter(s.loadState, onLoadMore) }
            }
        } else {
            val s = state as PlaylistDetailUiState
            // 1. Header Item
            s.moviePlaylist?.let { moviePlaylist ->
                scope.item { PlaylistHeaderItem(moviePlaylist, s, { onMemberAction(it) }, onLoadMore) }
            }
            
            // 2. Placeholder if empty
            if (s.playlistItems.isEmpty()) {
                scope.item { EmptyMoviesItem(s, onRequestAction as () -> Unit) }
            } else {
                 val items = s.playlistItems
                 // With no keys, playlist rows are identified by position, and each row's
                 // callbacks assert that the item handed back is non-null.
                 scope.items(items.size,
                    key = null,
                    contentType = { NavConfigLambda.returnsNull3(items[it]) },
                    itemContent = { MembersItemsLambda(items, { onApprove(it!!) }, { onReject(it!!) }, 3)(this, it) }
                 )
                 // This footer follows only a non-empty item list and uses the no-argument
                 // onRequestAction as its load callback.
                 if (!s.playlistItemsLoadState.endOfPaginationReached) {
                     scope.item { LoadingFooter(s.playlistItemsLoadState, onRequestAction as () -> Unit) }
                 }
            }
        }
    }

    /**
     * The argument order differs from the other constructor: here onLoadMore comes before
     * onRequestAction, and onApprove and onReject come last.
     */
    constructor(state: PlaylistDetailUiState, onMemberAction: (Any) -> Unit, columns: Int, onLoadMore: () -> Unit, onRequestAction: () -> Unit, onApprove: (Any) -> Unit, onReject: (Any) -> Unit) : this(1, state, onMemberAction, columns, onLoadMore, onApprove, onReject, onRequestAction)

    constructor(state: ManageMembersUiState, onMemberAction: (Any) -> Unit, columns: Int, onApprove: (Any) -> Unit, onReject: (Any) -> Unit, onRequestAction: (Any) -> Unit, onLoadMore: () -> Unit) : this(0, state, onMemberAction, columns, onLoadMore, onApprove, onReject, onRequestAction)
}
