package app.menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.ViewModel
import app.common.CommonContentTypes
import app.events.EventDetailIcons
import app.feeds.FeedsUiState
import app.following.FollowingItemContent
import app.following.FollowingUiState
import app.home.followingmovie.FullSpanItem
import eventdetail.ItemAccessor
import app.header.VerticalPlaylistLazyList
import app.lists.IndexedItemContent
import app.edittags.TagListItemProvider
import profile.uploadedcontent.ui.IndexedListMapper
import search.artist.ui.ArtistsUiState
import search.artist.ui.SearchLambdaSwitch
import app.section.MaxLineSpanLambda
import app.section.MaxLineSpanLambdaCopy
import app.sectiondetail.PlaylistListItem
import app.section.SectionDetailUiState
import app.sections.SectionItemContent
import app.sections.SectionUiState
import app.sections.VerticalAlbumItem
import jp.co.oblato.fenleno.group.detail.LazyItemsContent
import app.settings.SettingsSelection
import app.tagdetail.FullWidthSpan
import app.songdetail.SongDetailItemContent
import app.songdetail.SongDetailUiState
import app.artistsongs.ArtistSongsUiState
import app.tagdetail.FullLineSpan
import app.tagdetail.TagDetailUiState
import app.tagdetail.TagHeaderSpan
import app.tagdetail.TagMoviesGridItem
import app.tags.TagContentTypes
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.group.detail.IndexedRowContent
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel
import kotlin.jvm.internal.Lambda

/**
 * Builds the content of a lazy list or grid; modes 3, 4, 9 and above 8 build grid content,
 * the others list content.
 */
class SectionListBuilder private constructor(
    val mode: Int,
    val source: Any,
    val content: Any,
    val index: Int,
    val handler: Any,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Mode 5. source is the selection, content the add action and handler the item click.
     */
    constructor(settingsSelection: SettingsSelection, onAdd: Function0<*>, index: Int, onItemClick: Function1<*, *>) : this(5, settingsSelection, onAdd, index, onItemClick)

    /**
     * Used for list modes 1, 2 and 6. source is the UI state, content the load-more action and
     * handler a Function1 click handler.
     */
    constructor(data: Any, onItemClick: Function1<*, *>, index: Int, onLoadMore: Function0<*>, mode: Int) : this(mode, data, onLoadMore, index, onItemClick)

    /**
     * Used for grid modes 3, 4, 9 and the grid fallback. The Function2 click goes into source, the
     * state into content and the view model into handler. Each grid mode casts handler to one
     * specific view model class.
     */
    constructor(data: Any, onItemClick: Function2<*, *, *>, index: Int, viewModel: ViewModel, mode: Int) : this(mode, onItemClick, data, index, viewModel)

    /**
     * Mode 8. source holds the category and content holds the list.
     */
    constructor(list: List<*>, listType: SongCategory, onItemClick: Function1<*, *>, index: Int) : this(8, listType, list, index, onItemClick)

    /**
     * Mode 0. onSecond is stored in source and onFirst in content. The list branch emits content,
     * source, handler, so the rows still come out as onFirst, onSecond, onThird.
     */
    constructor(onFirst: Function0<*>, index: Int, onSecond: Function0<*>, onThird: Function0<*>) : this(0, onSecond, onFirst, index, onThird)

    /**
     * Mode 7 uses the same field layout as the five-argument list constructor.
     */
    constructor(songsState: ArtistSongsUiState, onItemClick: Function1<*, *>, onLoadMore: Function0<*>, index: Int) : this(7, songsState, onLoadMore, index, onItemClick)

    override fun invoke(receiver: Any?) {
        // Only the listed modes build list content. Every other value goes to the grid overload
        // and falls into its tag-detail branch, so the receiver must then be a LazyGridScope.
        when (mode) {
            0, 1, 2, 5, 6, 7, 8 -> invoke(receiver as LazyListScope)
            else -> invoke(receiver as LazyGridScope)
        }
    }

    fun invoke(scope: LazyListScope) {
        when (mode) {
            // Three fixed rows with slot numbers 11 to 13. Reordering the calls reorders the rows.
            0 -> {
                scope.item(
                    content = composableLambdaInstance(-1992122204, true, SectionListItems(content as Function0<*>, index, 11)) as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    content = composableLambdaInstance(-1038878707, true, SectionListItems(source as Function0<*>, index, 12)) as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    content = composableLambdaInstance(-1209718164, true, SectionListItems(handler as Function0<*>, index, 13)) as @Composable LazyItemScope.() -> Unit,
                )
            }

            1 -> {
                val sectionState = source as SectionUiState
                scope.item(
                    content = composableLambdaInstance(2119886834, true, VerticalPlaylistLazyList(sectionState, 2)) as @Composable LazyItemScope.() -> Unit,
                )
                val items = sectionState.items
                val onItemClick = handler as Function1<*, *>
                val type = CommonContentTypes.SECTION_CONTENT_TYPE
                scope.items(
                    items.size,
                    null,
                    TagListItemProvider(2, items, type),
                    composableLambdaInstance(-632812321, true, SectionItemContent(items, sectionState, onItemClick, index, 0)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // The footer is appended after the rows, so it stays last, and only while more
                // pages remain. With 10 items not at the end, the list holds header + 10 rows +
                // footer = 12 entries.
                if (!sectionState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = composableLambdaInstance(1940477687, true, VerticalAlbumItem(sectionState, content as Function0<*>, index, 0)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }

            2 -> {
                val feedsState = source as FeedsUiState
                val feeds = feedsState.feeds
                val onItemClick = handler as Function1<*, *>
                val type = EventDetailIcons.FEEDS_CONTENT_TYPE
                // This mode has no header, so an empty feed with more pages shows only the footer.
                scope.items(
                    feeds.size,
                    null,
                    TagListItemProvider(11, feeds, type),
                    composableLambdaInstance(-632812321, true, IndexedRowContent(index, 1, feeds, onItemClick)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                if (!feedsState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = composableLambdaInstance(1934693175, true, VerticalAlbumItem(feedsState, content as Function0<*>, index, 4)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }

            5 -> {
                val settingsSelection = source as SettingsSelection
                // The add row is shown unless the selection is add-only. It receives the add
                // action held in content.
                if (!settingsSelection.isAddOnly) {
                    scope.item(
                        content = composableLambdaInstance(-1598107033, true, LazyItemsContent(content as Function0<*>, index)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                val onItemClick = handler as Function1<*, *>
                val type = TagContentTypes.PLAYLISTS_CONTENT_TYPE
                val playlists = settingsSelection.playlists
                // This mode has no footer, and every playlist is emitted as a row.
                scope.items(
                    playlists.size,
                    null,
                    TagListItemProvider(26, playlists, type),
                    composableLambdaInstance(-632812321, true, IndexedRowContent(index, 4, playlists, onItemClick)) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }

            6 -> {
                val artistsUiState = source as ArtistsUiState
                scope.item(
                    content = composableLambdaInstance(1035479101, true, VerticalPlaylistLazyList(artistsUiState, 8)) as @Composable LazyItemScope.() -> Unit,
                )
                val artists = artistsUiState.artists
                val onItemClick = handler as Function1<*, *>
                val type = SearchLambdaSwitch.ARTISTS_CONTENT_TYPE
                scope.items(
                    artists.size,
                    null,
                    IndexedListMapper(2, artists, type),
                    composableLambdaInstance(-632812321, true, IndexedRowContent(index, 5, artists, onItemClick)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                if (!artistsUiState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = composableLambdaInstance(-289119016, true, VerticalAlbumItem(artistsUiState, content as Function0<*>, index, 9)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }

            7 -> {
                val artistSongsUiState = source as ArtistSongsUiState
                val songs = artistSongsUiState.songs
                val onItemClick = handler as Function1<*, *>
                val type = SearchLambdaSwitch.SONGS_CONTENT_TYPE
                // Artist songs have no header. The rows come first, then the footer while more
                // pages remain.
                scope.items(
                    songs.size,
                    null,
                    IndexedListMapper(3, songs, type),
                    composableLambdaInstance(-632812321, true, IndexedItemContent(7, songs, onItemClick)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                if (!artistSongsUiState.loadState.endOfPaginationReached) {
                    scope.item(
                        content = composableLambdaInstance(557852130, true, VerticalAlbumItem(artistSongsUiState, content as Function0<*>, index, 10)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }

            else -> {
                // Reached by mode 8, and by any unlisted mode when this overload is called
                // directly. content must then hold a list and source a SongCategory.
                val listOfSongFeeds = content as List<*>
                val listType = source as SongCategory
                val onItemClick = handler as Function1<*, *>
                val type = SearchLambdaSwitch.SONG_CATEGORY_CONTENT_TYPE
                scope.items(
                    listOfSongFeeds.size,
                    null,
                    IndexedListMapper(8, listOfSongFeeds, type),
                    composableLambdaInstance(-632812321, true, SectionItemContent(listOfSongFeeds, listType, onItemClick, index, 4)) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
    }

    /**
     * Grid footers receive a view model rather than a load-more function. Each header and footer
     * passes its own span lambda, which decides its width instead of the default single cell.
     */
    fun invoke(scope: LazyGridScope) {
        when (mode) {
            3 -> {
                val data = content as FollowingUiState
                val movies = data.movies
                val onItemClick = source as Function2<*, *, *>
                // Key and span are null, so cells are keyed by position and each takes one cell.
                // ItemAccessor supplies the content type.
                scope.items(
                    movies.size,
                    null,
                    null,
                    ItemAccessor(movies, 1),
                    composableLambdaInstance(1229287273, true, SectionItemContent(movies, onItemClick, data, index, 1)) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                // handler is cast to FollowingMoviesViewModel only inside this check. A mismatched
                // view model therefore throws only while more pages remain.
                if (!data.loadState.endOfPaginationReached) {
                    scope.item(
                        span = FullSpanItem.INSTANCE,
                        content = composableLambdaInstance(-1836694775, true, FollowingItemContent(0, data, handler as FollowingMoviesViewModel)) as @Composable LazyGridItemScope.() -> Unit,
                    )
                }
            }

            4 -> {
                val data = content as SectionDetailUiState
                // The header comes before the movies so it stays first. Its width comes from
                // MaxLineSpanLambda.
                scope.item(
                    span = MaxLineSpanLambda.INSTANCE,
                    content = composableLambdaInstance(524954214, true, PlaylistListItem(data)) as @Composable LazyGridItemScope.() -> Unit,
                )
                val movies = data.movies
                val onItemClick = source as Function2<*, *, *>
                scope.items(
                    movies.size,
                    null,
                    null,
                    ItemAccessor(movies, 2),
                    composableLambdaInstance(1229287273, true, SectionItemContent(movies, onItemClick, data, index, 2)) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                if (!data.loadState.endOfPaginationReached) {
                    // The cast to SectionDetailViewModel happens only when the footer is emitted.
                    scope.item(
                        span = MaxLineSpanLambdaCopy.INSTANCE,
                        content = composableLambdaInstance(-1929385685, true, FollowingItemContent(3, data, handler as SectionDetailViewModel)) as @Composable LazyGridItemScope.() -> Unit,
                    )
                }
            }

            // Mode 9 has no header. Its footer receives a SongDetailViewModel, and that cast only
            // runs while more pages remain.
            9 -> {
                val data = content as SongDetailUiState
                val movies = data.movies
                val onItemClick = source as Function2<*, *, *>
                scope.items(
                    movies.size,
                    null,
                    null,
                    ItemAccessor(movies, 6),
                    composableLambdaInstance(1229287273, true, SectionItemContent(movies, onItemClick, data, index, 6)) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                if (!data.loadState.endOfPaginationReached) {
                    scope.item(
                        span = FullWidthSpan.INSTANCE,
                        content = composableLambdaInstance(1756456058, true, SongDetailItemContent(data, handler as SongDetailViewModel)) as @Composable LazyGridItemScope.() -> Unit,
                    )
                }
            }

            else -> {
                // Reached by mode 10 and by every mode not handled above, so content must hold a
                // TagDetailUiState.
                val data = content as TagDetailUiState
                scope.item(
                    span = TagHeaderSpan.INSTANCE,
                    content = composableLambdaInstance(309801227, true, TagMoviesGridItem(data)) as @Composable LazyGridItemScope.() -> Unit,
                )
                val movies = data.movies
                val onItemClick = source as Function2<*, *, *>
                scope.items(
                    movies.size,
                    null,
                    null,
                    ItemAccessor(movies, 7),
                    composableLambdaInstance(1229287273, true, SectionItemContent(movies, onItemClick, data, index, 7)) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                if (!data.loadState.endOfPaginationReached) {
                    // The cast to TagDetailViewModel happens only when the footer is emitted.
                    scope.item(
                        span = FullLineSpan.INSTANCE,
                        content = composableLambdaInstance(-1371572506, true, FollowingItemContent(8, data, handler as TagDetailViewModel)) as @Composable LazyGridItemScope.() -> Unit,
                    )
                }
            }
        }
    }
}
