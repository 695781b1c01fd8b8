/*
 * Loads one page of group feed items into itemsState, with the source chosen by request status:
 * ALREADY_MEMBER gets the mixed group feed, and any other status gets only the group's movies.
 * Both paths share the next value in viewModel.groupName, where null fetches the first page by
 * group id and non-null fetches its continuation. Each response becomes a MovieFeedItem or
 * LiveFeedItem, and entries without their payload are dropped. The page then replaces or extends
 * the shown list before the refreshing flag is cleared.
 */
package app.group

import app.group.feed.GroupFeedItem
import app.group.feed.LiveFeedItem
import app.group.feed.MovieFeedItem
import app.ui.formatDateJapanese
import app.ui.formatNumber
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.GroupFeed
import jp.co.oblato.fenleno.group.GroupViewModel

class LoadGroupFeeds(
    private val viewModel: GroupViewModel,
    private val requestStatus: GroupRequestStatus,
    private val groupId: Int
) {

    suspend operator fun invoke() {
        // Loading is published before any network call, and NotLoading replaces it only at the end
        // of this method.
        viewModel.itemsState.value = viewModel.getItemsState().copy(
            loadState = PagingLoadState.Loading
        )
        // feedsLoaded is set as soon as loading starts, before any fetch has returned.
        viewModel.feedsLoaded = true
        // Read before groupName is overwritten in either branch, so it tells whether this page
        // extends the shown list.
        val isPreviousLoading = viewModel.groupName != null
        val result = mutableListOf<GroupFeedItem>()
        // Non-members take this branch and see movies only, without feed entries such as lives.
        if (requestStatus != GroupRequestStatus.ALREADY_MEMBER) {
            val moviesApiResponse = if (viewModel.groupName == null) {
                viewModel.groupRepository.groupApiClient.getGroupMovies(groupId)
            } else {
                viewModel.groupRepository.groupApiClient.getGroupMovies(viewModel.groupName!!)
            }
            // The movie response's next becomes the shared cursor, and null marks the last page.
            viewModel.groupName = moviesApiResponse.next
            // Plain movie results have no feed id or feed title, so the movie id as text is used
            // as feedId and the title is null. Missing played, cheer and amount counts are
            // formatted as 0.
            moviesApiResponse.results.forEach { movie ->
                result.add(
                    MovieFeedItem(
                        movie.id.toString(),
                        null,
                        movie.createdAt.formatDateJapanese(),
                        movie.owner,
                        movie.id,
                        movie.smallImageUrl,
                        movie.title,
                        movie.song.artist.name,
                        formatNumber(movie.playedCount ?: 0),
                        formatNumber(movie.cheerCount ?: 0),
                        formatNumber(movie.brireToAmount ?: 0),
                        movie.isAudioOnly,
                        movie.isExportable,
                    )
                )
            }

        } else {
            val groupFeedsApiResponse = if (viewModel.groupName == null) {
                viewModel.groupRepository.groupApiClient.getGroupFeeds(groupId)
            } else {
                viewModel.groupRepository.groupApiClient.getGroupFeeds(viewModel.groupName!!)
            }
            viewModel.groupName = groupFeedsApiResponse.next
            // Each feed result maps to at most one item. Unknown types and entries missing their
            // payload yield null and are skipped, so a page can hold fewer items than the response
            // has results.
            groupFeedsApiResponse.results.forEach { feedResponse ->
                val feedItem = when (feedResponse.type) {
                    GroupFeed.Type.MOVIE -> {
                        val displayUser = feedResponse.displayUser
                        val movie = feedResponse.movie
                        // A movie entry needs both displayUser and movie, and the shown user is
                        // displayUser rather than the movie owner used in the non-member branch.
                        if (displayUser != null && movie != null) {
                            MovieFeedItem(
                                feedResponse.feedId,
                                feedResponse.title,
                                movie.createdAt.formatDateJapanese(),
                                displayUser,
                                movie.id,
                                movie.smallImageUrl,
                                movie.title,
                                movie.song.artist.name,
                                formatNumber(movie.playedCount ?: 0),
                                formatNumber(movie.cheerCount ?: 0),
                                formatNumber(movie.brireToAmount ?: 0),
                                movie.isAudioOnly,
                                movie.isExportable,
                            )
                        } else {
                            null
                        }
                    }

                    GroupFeed.Type.LIVE -> {
                        val live = feedResponse.live
                        if (live != null) {
                            // A live item's date comes from displayDatetime in a fixed Japanese
                            // pattern, unlike movie items, which format createdAt. The last
                            // argument is true once endedAt is set.
                            LiveFeedItem(
                                feedResponse.feedId,
                                feedResponse.title,
                                SimpleDateFormat(
                                    "yyyy年 M月 d日 HH:mm",
                                    Locale.JAPANESE
                                ).format(feedResponse.displayDatetime),
                                live.owner,
                                live.id,
                                live.title,
                                live.endedAt != null
                            )
                        } else {
                            null
                        }
                    }

                    else -> {
                        null
                    }
                }
                // Only non-null items are added, which keeps unsupported or incomplete feed
                // entries out of the list.
                if (feedItem != null) {
                    result.add(feedItem)
                }
            }
        }
        // At first this holds only the new page, and the end of the list is marked when the cursor
        // is null.
        var commentsState = viewModel.getItemsState().copy(
            loadState = PagingLoadState.NotLoading(viewModel.groupName == null),
            feeds = result,
        )
        // distinctBy on feedId keeps the first occurrence, so the item already shown is kept over a
        // newly fetched duplicate.
        if (isPreviousLoading) {
            // Append the new page to the feeds already shown, dropping duplicates
            commentsState = commentsState.copy(
                feeds = (viewModel.getItemsState().feeds + result).filterIsInstance<GroupFeedItem>().distinctBy { it.feedId }
            )
        }
        // Items are published before the refreshing flag is cleared, so the group state stops
        // refreshing only after the new feed is in place.
        viewModel.itemsState.value = commentsState
        viewModel.groupState.value = viewModel.getGroupState().copy(refreshing = false)
    }
}
