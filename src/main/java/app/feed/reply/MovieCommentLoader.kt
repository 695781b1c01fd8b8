/*
 * Posts a reply through feedRepository with feedId and cursor, stores the result on the feed whose
 * id matches the focused feed, and redraws the list with the current feeds and state.
 */
package app.feed.reply

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel

class MovieCommentLoader(
    private val viewModel: FeedsViewModel,
    private val feedId: Int,
    private val cursor: String,
    private val focusFeed: FocusedFeed,
) {
    suspend operator fun invoke() {
        val vm = viewModel
        // The request is sent even when no feed matches; the result is then dropped and the list
        // is not redrawn.
        val result = vm.feedRepository.postReply(feedId, cursor)
        val hit =
            vm.feeds.firstOrNull { feedItem ->
                feedItem.feedId == focusFeed.feedId
            }
        if (hit != null) {
            hit.movieCommentReply = result
            vm.listController.setData(
                vm.feeds,
                null,
                vm.loadState.value ?: LoadState.LOADING,
                vm.nextCursor
            )
        }
    }
}
