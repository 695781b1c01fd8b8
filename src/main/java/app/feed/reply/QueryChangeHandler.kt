/*
 * Marks the focused feed's text as valid when it has any non-whitespace character, so "  " gives
 * false and " a" gives true. It then redraws the controller from the feeds, load state and page
 * captured at construction.
 */
package app.feed.reply

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.Feed
import jp.co.oblato.fenleno.profile.feed.FeedListController

class QueryChangeHandler(
    private val state: FocusedFeed,
    private val controller: FeedListController,
    private val feeds: List<Feed>,
    private val loadState: LoadState,
    private val nextPage: String?,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val isValid = text.trim().isNotEmpty()
        state.textValid = isValid
        controller.setData(feeds, state, loadState, nextPage)
    }
}
