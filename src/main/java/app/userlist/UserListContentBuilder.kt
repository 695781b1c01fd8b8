package app.userlist

import androidx.compose.foundation.lazy.LazyListScope
import app.menu.ItemContent
import app.group.members.MembersItemsLambda
import profile.uploadedcontent.ui.IndexedListMapper
import profile.uploadedcontent.ui.PagingLoadStateItem
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import search.artist.ui.SearchLambdaSwitch

/**
 * Emits one section in a fixed order: an optional recommended block, the section header, the
 * users, then an optional loading row.
 */
class UserListContentBuilder(
    private val section: UserListType,
    private val recommendedUsers: List<UserItem>,
    private val users: List<UserItem>,
    private val showLoadingItem: Boolean,
    private val onItemClick: (UserItem) -> Unit,
    private val onSectionAction: Int,
    private val onUserAction: (UserItem) -> Unit,
    private val onSeeMoreClick: () -> Unit,
    private val sectionIndex: Int,
    private val sectionStyle: Int,
    private val loadState: PagingLoadState,
    private val onRetryClick: () -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        val kind = this.sectionIndex
        // The recommended header, rows and see-more entry are added only for the RECOMMENDED_USERS
        // section when that list is non-empty.
        if (this.section === UserListType.RECOMMENDED_USERS) {
            if (this.recommendedUsers.isNotEmpty()) {
                lazyListScope.item(
                    content = EventDetailIcons.recommendedUsersHeader
                )
                lazyListScope.items(
                    count = this.recommendedUsers.size,
                    contentType = IndexedListMapper(
                        10, this.recommendedUsers, SearchLambdaSwitch.Variant8
                    ),
                    itemContent = MembersItemsLambda(
                        this.recommendedUsers,
                        this.onItemClick,
                        this.onSectionAction,
                        this.onUserAction,
                        5
                    )
                )
                lazyListScope.item(
                    content = ItemContent(
                        this.onSeeMoreClick,
                        kind,
                        14
                    )
                )
            }
        }
        // The header and user rows are always added. An empty users list leaves just the header.
        lazyListScope.item(
            content = ItemContent(
                this.section,
                this.sectionStyle,
                15
            )
        )
        lazyListScope.items(
            count = this.users.size,
            contentType = IndexedListMapper(11, this.users, SearchLambdaSwitch.Variant9),
            itemContent = MembersItemsLambda(
                this.users,
                this.onItemClick,
                this.onSectionAction,
                this.onUserAction,
                6
            )
        )
        // The load-state row comes last, so it sits below the final user and its retry action
        // follows the loaded items.
        if (this.showLoadingItem) {
            lazyListScope.item(
                content = PagingLoadStateItem(
                    this.loadState,
                    this.onRetryClick,
                    kind,
                    4
                )
            )
        }
    }
}
