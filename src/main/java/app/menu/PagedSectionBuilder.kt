package app.menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.admin.members.AdminSettingsUiState
import app.admin.members.MemberSelector
import app.events.ActionListItem
import app.events.EventDetailIcons
import app.grid.FooterSpan
import app.grid.GridItemContent
import eventdetail.ItemAccessor
import eventdetail.PagingFooterItem
import app.groups.EmptyGroupsContent
import app.groups.GroupsUiState
import app.header.VerticalPlaylistLazyList
import app.lists.IndexedItemContent
import app.edittags.TagListItemProvider
import app.members.MemberListItem
import app.group.members.MembersUiState
import app.movies.MoviesUiState
import app.movies.PlaylistsType
import app.movies.VerticalTrackItem
import profile.uploadedcontent.ui.IndexedListMapper
import profile.uploadedcontent.ui.PagingLoadStateItem
import search.artist.ui.SearchLambdaSwitch
import app.sections.VerticalAlbumItem
import jp.co.oblato.fenleno.data.entity.PagingLoadState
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
     * Mode 7. The list is stored in loadMore and the three handlers in data, state and callback.
     * Each field's meaning depends on the mode, not on its name.
     */
    constructor(index: Int, list: List<*>, onFirst: Function1<*, *>, onSecond: Function1<*, *>, onThird: Function1<*, *>) : this(7, list, onFirst, index, onSecond, onThird)

    /**
     * Mode 4. loadMore is the load-more action, data is the groups state, and state and callback
     * are the item click and item action handlers.
     */
    constructor(groupsState: GroupsUiState, onLoadMore: Function0<*>, index: Int, onItemClick: Function1<*, *>, onItemAction: Function1<*, *>) : this(4, onLoadMore, groupsState, index, onItemClick, onItemAction)

    /**
     * Mode 5. Here loadMore holds the header click and data holds the load-more action. state
     * holds the movies state and callback the item click.
     */
    constructor(moviesState: MoviesUiState, onHeaderClick: Function0<*>, index: Int, onItemClick: Function1<*, *>, onLoadMore: Function0<*>) : this(5, onHeaderClick, onLoadMore, index, moviesState, onItemClick)

    /**
     * Used for modes 2 and 3. data is the members or admin state, state and callback are the two
     * Function1 handlers, and loadMore is the load-more action.
     */
    constructor(data: Any, onItemClick: Function1<*, *>, index: Int, onItemAction: Function1<*, *>, onLoadMore: Function0<*>, mode: Int) : this(mode, onLoadMore, data, index, onItemClick, onItemAction)

    /**
     * Used for modes 1 and 6. onItemClick must be a Function2 for mode 1 and a Function1 for mode
     * 6, or the cast in invoke throws.
     */
    constructor(list: List<*>, loadState: PagingLoadState, onItemClick: Function<*>, onLoadMore: Function0<*>, index: Int, mode: Int) : this(mode, onLoadMore, list, index, loadState, onItemClick)

    /**
     * Mode 0. The four actions become four rows in argument order: onFirst, onSecond, onThird,
     * onFourth.
     */
    constructor(onFirst: Function0<*>, index: Int, onSecond: Function0<*>, onThird: Function0<*>, onFourth: Function0<*>) : this(0, onFirst, onSecond, index, onThird, onFourth)

    /**
     * Mode 1 is the only grid mode. Every other value casts the receiver to LazyListScope, so
     * passing a grid scope in any other mode throws ClassCastException.
     */
    override fun invoke(receiver: Any?) {
        when (mode) {
            0, 2, 3, 4, 5, 6 -> invoke(receiver as LazyListScope)
            1 -> {
                val scope = receiver as LazyGridScope
                val list = data as List<*>
                val onItemClick = callback as Function2<*, *, *>
                // Key and span are null, so cells are keyed by position and each takes a single
                // cell. ItemAccessor supplies the content type.
                scope.items(
                    list.size,
                    null,
                    null,
                    ItemAccessor(list, 0),
                    composableLambdaInstance(1229287273, true, GridItemContent(list, list, onItemClick)) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                val pagingLoadState = state as PagingLoadState
                // The footer is added after the items, so it is always last, and only while more
                // pages remain. With 4 items and more pages, the grid holds 5 entries.
                if (!pagingLoadState.endOfPaginationReached) {
                    scope.item(
                        span = FooterSpan.INSTANCE,
                        content = composableLambdaInstance(-595925904, true, PagingFooterItem(pagingLoadState, loadMore as Function0<*>, index)) as @Composable LazyGridItemScope.() -> Unit,
                    )
                }
            }

            else -> invoke(receiver as LazyListScope)
        }
    }

    /**
     * Where a mode has them, the parts come in this order: header, then rows, then a footer only
     * while pagination has not reached its end. An empty list still gets its header and footer.
     */
    fun invoke(scope: LazyListScope) {
        when (mode) {
            // Each action gets its own row with slot numbers 0 to 3. Reordering these calls
            // reorders the rows.
            0 -> {
                scope.item(
                    content = composableLambdaInstance(483220105, true, SectionListItems(loadMore as Function0<*>, index, 0)) as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    content = composableLambdaInstance(-375943040, true, SectionListItems(data as Function0<*>, index, 1)) as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    content = composableLambdaInstance(1762896833, true, SectionListItems(state as Function0<*>, index, 2)) as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    content = composableLambdaInstance(-393230590, true, SectionListItems(callback as Function0<*>, index, 3)) as @Composable LazyItemScope.() -> Unit,
                )
            }

            2 -> {
                val membersState = data as MembersUiState
                scope.item(
                    content = composableLambdaInstance(207113942, true, VerticalPlaylistLazyList(membersState, 3)) as @Composable LazyItemScope.() -> Unit,
                )
                val members = membersState.members
                val onItemClick = state as Function1<*, *>
                val onItemAction = callback as Function1<*, *>
                val contentType = EventDetailIcons.MEMBERS_CONTENT_TYPE
                // No key is given, so rows are keyed by position. A row's state stays with its
                // index when members are inserted or removed.
                scope.items(
                    members.size,
                    null,
                    TagListItemProvider(12, members, contentType),
                    composableLambdaInstance(-632812321, true, MemberListItem(members, onItemClick, index, onItemAction, 0)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // With 3 members and more pages, the list holds header + 3 rows + footer = 5
                // items. On the last page it holds 4.
                if (!membersState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = composableLambdaInstance(1044724379, true, VerticalAlbumItem(membersState, loadMore as Function0<*>, index, 5)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }

            3 -> {
                val adminState = data as AdminSettingsUiState
                scope.item(
                    content = composableLambdaInstance(-2068626037, true, VerticalPlaylistLazyList(adminState, 4)) as @Composable LazyItemScope.() -> Unit,
                )
                val members = adminState.members
                val key = MemberSelector.instance
                val onItemClick = state as Function1<*, *>
                val onItemAction = callback as Function1<*, *>
                val contentType = EventDetailIcons.ADMIN_MEMBERS_CONTENT_TYPE
                // Unlike mode 2, this passes a key provider, so rows keep their identity when the
                // admin member list shifts.
                scope.items(
                    members.size,
                    TagListItemProvider(13, members, key),
                    TagListItemProvider(14, members, contentType),
                    composableLambdaInstance(-632812321, true, MemberListItem(members, onItemClick, index, onItemAction, 1)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                if (!adminState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = composableLambdaInstance(1925293670, true, VerticalAlbumItem(adminState, loadMore as Function0<*>, index, 6)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }

            4 -> {
                val groupsState = data as GroupsUiState
                scope.item(
                    content = composableLambdaInstance(1516748550, true, VerticalPlaylistLazyList(groupsState, 9)) as @Composable LazyItemScope.() -> Unit,
                )
                // With no groups, the empty content replaces both the rows and the footer, and it
                // receives the load-more action itself. The footer check below is then not
                // reached.
                if (groupsState.groups.isEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(-1940608309, true, EmptyGroupsContent(groupsState, loadMore as Function0<*>, index)) as @Composable LazyItemScope.() -> Unit,
                    )
                } else {
                    val onItemClick = state as Function1<*, *>
                    val onItemAction = callback as Function1<*, *>
                    val contentType = SearchLambdaSwitch.GROUPS_CONTENT_TYPE
                    val groups = groupsState.groups
                    scope.items(
                        groups.size,
                        null,
                        IndexedListMapper(5, groups, contentType),
                        composableLambdaInstance(-632812321, true, MemberListItem(groups, onItemClick, index, onItemAction, 4)) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                    if (!groupsState.loadState.endOfPaginationReached) {
                        scope.item(
                            content = composableLambdaInstance(588456103, true, VerticalAlbumItem(groupsState, loadMore as Function0<*>, index, 12)) as @Composable LazyItemScope.() -> Unit,
                        )
                    }
                }
            }

            5 -> {
                val moviesUiState = state as MoviesUiState
                // The header appears only for PlaylistsType. It receives loadMore, which in this
                // mode holds the header click.
                if (moviesUiState.moviesType is PlaylistsType) {
                    scope.item(
                        content = composableLambdaInstance(255030535, true, VerticalTrackItem(loadMore as Function0<*>, index, moviesUiState)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                val onItemClick = callback as Function1<*, *>
                val contentType = SearchLambdaSwitch.MOVIES_CONTENT_TYPE
                val movies = moviesUiState.movies
                scope.items(
                    movies.size,
                    null,
                    IndexedListMapper(6, movies, contentType),
                    composableLambdaInstance(-632812321, true, IndexedItemContent(9, movies, onItemClick)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                if (!moviesUiState.movieLoadState.endOfPaginationReached) {
                    // In mode 5 data holds the load-more action, and the state lives in state.
                    scope.item(
                        content = composableLambdaInstance(-54977104, true, VerticalAlbumItem(moviesUiState, data as Function0<*>, index, 13)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }

            6 -> {
                val list = data as List<*>
                val onItemClick = callback as Function1<*, *>
                val contentType = SearchLambdaSwitch.PAGED_LIST_CONTENT_TYPE
                scope.items(
                    list.size,
                    null,
                    IndexedListMapper(9, list, contentType),
                    composableLambdaInstance(-632812321, true, IndexedItemContent(10, list, onItemClick)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                val pagingLoadState = state as PagingLoadState
                if (!pagingLoadState.endOfPaginationReached) {
                    scope.item(
                        content = composableLambdaInstance(-1690336261, true, PagingLoadStateItem(pagingLoadState, loadMore as Function0<*>, index, 3)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }

            else -> {
                // The fallback mode emits only rows, with no header and no footer, whatever the
                // list size.
                val list = loadMore as List<*>
                val onFirst = data as Function1<*, *>
                val onSecond = state as Function1<*, *>
                val onThird = callback as Function1<*, *>
                scope.items(
                    list.size,
                    null,
                    ItemAccessor(list, 5),
                    composableLambdaInstance(-1091073711, true, ActionListItem(list, onFirst, index, onSecond, onThird, 3)) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
    }
}
