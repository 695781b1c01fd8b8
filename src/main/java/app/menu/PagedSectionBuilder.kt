/*
 * Builds the item content of a Compose lazy grid or lazy list, with mode choosing what is emitted:
 * mode 1 fills a grid with movie cells, while modes 2 and 3 fill a list with a member count header
 * and member rows. The untyped invoke dispatches on mode, handling the grid directly and sending
 * every other mode to the list overload, where modes without a branch emit nothing. Each path ends
 * with a loading footer only while the paging state says more pages remain. The constructor fields
 * change meaning per mode: state holds the load state in mode 1 but the row click in modes 2 and
 * 3.
 */
package app.menu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.admin.members.AdminSettingsUiState
import app.admin.members.Member
import app.admin.members.MemberActionLambda
import app.admin.members.MemberItem as AdminMemberItem
import app.admin.members.MemberSelector
import eventdetail.FullLineSpan
import eventdetail.ItemAccessor
import eventdetail.PagingFooterItem
import app.edittags.TagListItemProvider
import app.group.members.MembersItemsLambda
import app.group.members.MembersUiState
import app.ui.compose.ListDivider
import app.ui.compose.ListHeader
import app.ui.compose.LoadingFooter
import app.ui.compose.MovieGridCell
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie
import kotlin.jvm.internal.Lambda

/**
 * Builds the content of a lazy list or grid; [mode] selects which content is emitted.
 */
class PagedSectionBuilder private constructor(
    val mode: Int,
    val loadMore: Any,
    val data: Any,
    val index: Int,
    val state: Any,
    val callback: Function<*>,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Puts onItemClick into state and onItemAction into callback, which is where modes 2 and 3
     * read them back as one-argument functions.
     */
    constructor(data: Any, onItemClick: Function1<*, *>, index: Int, onItemAction: Function1<*, *>, onLoadMore: Function0<*>, mode: Int) : this(mode, onLoadMore, data, index, onItemClick, onItemAction)

    /**
     * Used for mode 1, the event movies grid. onItemClick takes the list and the position.
     */
    constructor(list: List<*>, loadState: PagingLoadState, onItemClick: Function<*>, onLoadMore: Function0<*>, index: Int, mode: Int) : this(mode, onLoadMore, list, index, loadState, onItemClick)

    /**
     * The receiver must match the mode: mode 1 needs a LazyGridScope and every other mode a
     * LazyListScope, or the cast throws.
     */
    override fun invoke(receiver: Any?) {
        when (mode) {
            0, 2, 3, 4, 5, 6 -> invoke(receiver as LazyListScope)
            1 -> {
                val scope = receiver as LazyGridScope
                val list = data as List<*>
                // Here callback holds the two-argument click from the grid constructor.
                val onItemClick = callback as (Any?, Any?) -> Unit
                // No key or content type is given, so cells are identified by position; tapping
                // the third cell calls onItemClick(list, 2).
                scope.items(
                    list.size,
                    null,
                    null,
                    ItemAccessor(list, 0)
                ) { i -> MovieGridCell(list[i] as Movie, onClick = { onItemClick(list, i) }) }
                val pagingLoadState = state as PagingLoadState
                // Once endOfPaginationReached is true, the grid ends at the last movie cell with
                // no footer.
                if (!pagingLoadState.endOfPaginationReached) {
                    // FullLineSpan makes the footer fill a whole row rather than a single cell.
                    scope.item(
                        span = FullLineSpan,
                        content = composableLambdaInstance(-595925904, true, PagingFooterItem(pagingLoadState, loadMore as () -> Unit, index)) as @Composable LazyGridItemScope.() -> Unit,
                    )
                }
            }

            else -> invoke(receiver as LazyListScope)
        }
    }

    fun invoke(scope: LazyListScope) {
        when (mode) {
            2 -> {
                val membersState = data as MembersUiState
                // The header count comes from membersCount, not from the size of the loaded
                // members list.
                scope.item(
                    content = { ListHeader(stringResource(R.string.group_members_count, membersState.membersCount)) },
                )
                val members = membersState.members as List<Any>
                val onItemClick = state as (Any?) -> Unit
                val onItemAction = callback as (Any?) -> Unit
                // Keys are null here, so rows are tracked by position only.
                scope.items(
                    members.size,
                    null,
                    TagListItemProvider(members) { null },
                ) { i -> MembersItemsLambda(members, onItemClick, onItemAction, 0)(this, i) }
                if (!membersState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = { LoadingFooter(membersState.loadState, loadMore as () -> Unit) },
                    )
                }
            }

            3 -> {
                val adminState = data as AdminSettingsUiState
                scope.item(
                    content = { ListHeader(stringResource(R.string.group_members_count, adminState.membersCount)) },
                )
                val members = adminState.members as List<Member>
                // Unlike mode 2, this mode passes a key function built from the members and
                // MemberSelector instead of null.
                val key = MemberSelector
                val onItemClick = state as (Any?) -> Unit
                val onItemAction = callback as (Any?) -> Unit
                scope.items(
                    members.size,
                    TagListItemProvider(members, key) as (Int) -> Any,
                    TagListItemProvider(members) { null },
                ) { i ->
                    // The row click passes the member's id, the admin button the member itself.
                    AdminMemberItem(members[i], MemberActionLambda(onItemClick, members[i], 0), MemberActionLambda(onItemAction, members[i], 1))
                    // The divider sits inside each item's content, so every member row, including
                    // the last, is followed by one.
                    ListDivider()
                }
                // Same footer rule as mode 2: it shows only while more pages can be loaded.
                if (!adminState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = { LoadingFooter(adminState.loadState, loadMore as () -> Unit) },
                    )
                }
            }

        }
    }
}
