/*
 * Builds the rows of a feed list from four inputs: the feeds, the feed being replied to, the load
 * state and the next-page token. An empty list yields only a placeholder. Each comment feed
 * becomes a title and the comment, followed by one of three things: a reply box; the movie with a
 * reply button; or the sent reply with the movie and a disabled button. Each reply feed becomes a
 * title, the comment with its reply, and the movie. Clicks run companion functions that cast
 * clickListener to FeedListFragment and do nothing while it is null. Tapping reply calls setData
 * again with a FocusedFeed, which swaps that feed's buttons for the reply box.
 */
package jp.co.oblato.fenleno.profile.feed

import android.view.View
import app.epoxy.feedMovieModel
import app.epoxy.feedReplyButtonDisabledModel
import app.epoxy.feedReplyButtonModel
import app.epoxy.feedReplyCommentFromMeModel
import app.epoxy.feedReplyCommentModel
import app.epoxy.feedTitleModel
import app.epoxy.itemFeedCommentModel
import app.epoxy.placeholderFeedsModel
import app.epoxy.models.footerPagingListModel
import app.feed.reply.editReplyCommentModel
import app.feed.reply.FeedClickListener2
import app.feed.reply.FeedListFragment
import app.feed.reply.FocusedFeed
import app.feed.reply.QueryChangeHandler
import androidx.lifecycle.viewModelScope
import app.feed.reply.MovieCommentLoader
import kotlinx.coroutines.launch
import com.airbnb.epoxy.Typed4EpoxyController
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.Feed
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.MovieCommentFeed
import jp.co.oblato.fenleno.profile.ProfileActivity

/**
 * Calling setData with the four values triggers buildModels with the same values in the same
 * order.
 */
class FeedListController : Typed4EpoxyController<List<Feed>, FocusedFeed?, LoadState, String?>() {

    /**
     * Read only while a reply box is being built, so a change shows on the next rebuild.
     */
    var pressEnterToSend: Boolean = false

    override fun buildModels(feeds: List<Feed>, focusedFeed: FocusedFeed?, loadState: LoadState, nextPage: String?) {
        // With no feeds, only the placeholder is shown, even when nextPage is set, and its retry
        // button refreshes the whole list.
        if (feeds.isEmpty()) {
            placeholderFeedsModel {
                id(ID_PLACEHOLDER)
                loadState(loadState)
                retryLoadButtonClickListener { retryClick(this@FeedListController, it) }
            }
            return
        }

        feeds.forEach { f: Feed ->
            when (f.feedType) {
                Feed.Type.COMMENT.value -> buildCommentFeed(f, feeds, focusedFeed, loadState, nextPage)
                Feed.Type.REPLY_COMMENT.value -> buildReplyCommentFeed(f)
            }
        }
        // A null token means there is no next page, so the footer and its load-more retry button
        // are left out.
        if (nextPage != null) footerPagingListModel {
            id(ID_FOOTER)
            loadState(loadState)
            retryLoadMoreButtonClickListener { loadMoreClick(this@FeedListController, it) }
        }
    }

    private fun buildCommentFeed(feed: Feed, feeds: List<Feed>, focusedFeed: FocusedFeed?, loadState: LoadState, nextPage: String?) {
        // A comment feed without movieComment produces no rows at all.
        val movieComment = feed.movieComment ?: return

        feedTitleModel {
            // Each id joins a fixed prefix to feedId, so a row keeps its identity across rebuilds,
            // and two feeds with the same feedId would produce clashing ids.
            id("$ID_TITLE${feed.feedId}")
            title(feed.title)
            user(feed.displayUser)
            // Formats the day and month without leading zeros and the hours and minutes with two
            // digits, for example a 1 in the month field stays "1".
            dateString(SimpleDateFormat("yyyy.M.d HH:mm", Locale.JAPANESE).format(feed.displayDatetime))
            clickListener { user -> userClick(this@FeedListController, feed, user) }
        }
        itemFeedCommentModel {
            id("$ID_COMMENT${feed.feedId}")
            content(movieComment.content)
        }
        // Relies on the null check on the same line for the !! below, because the property is read
        // again rather than smart-cast.
        if (feed.movieCommentReply != null) feedReplyCommentFromMeModel {
            id("$ID_REPLY_COMMENT_FROM_ME${feed.feedId}")
              content(feed.movieCommentReply!!.content)
        }
        // あなたからのコメント返信があるか
        if (feed.movieCommentReply == null) when {
            // Edit Text
            focusedFeed != null && feed.feedId == focusedFeed.feedId -> editReplyCommentModel {
                id("$ID_EDIT_TEXT${feed.feedId}")
                // Sending disables the button whatever the text; otherwise it follows textValid.
                // For example, sending false and valid true enables it.
                sendButtonEnabled(!focusedFeed.textSending && focusedFeed.textValid)
                pressEnterToSend(pressEnterToSend)
                sendListener(QueryChangeHandler(focusedFeed, this@FeedListController, feeds, loadState, nextPage))
                cancelListener { text: String -> sendReply(this@FeedListController, focusedFeed, movieComment, text) }
            }
            // Movie & Reply Button
            else -> {
                if (feed.movie != null)  feedMovieModel {
                    id("$ID_MOVIE${feed.feedId}")
                    movie(feed.movie)
                    clickListener { view -> commentMovieClick(feed, this@FeedListController, view) }
                }
                feedReplyButtonModel {
                    id("$ID_REPLY_BUTTON${feed.feedId}")
                    // Rebuilds with unchanged feeds, loadState and nextPage and only the focus
                    // moved, so a box shown on another feed goes back to its buttons.
                    clickListener { _ -> setData(feeds, FocusedFeed(feed.feedId), loadState, nextPage) }
                }
            }
        } else {
            // Already replied: movie and a disabled reply button
            if (feed.movie != null) feedMovieModel {
                id("$ID_MOVIE${feed.feedId}")
                movie(feed.movie)
                clickListener { view -> movieClick(this@FeedListController, feed, view) }
            }
            // Shares the ID_REPLY_BUTTON prefix with the active button, so a feed keeps the same
            // row id once it has been answered.
            feedReplyButtonDisabledModel {
                id("$ID_REPLY_BUTTON${feed.feedId}")
            }
        }
    }

    private fun buildReplyCommentFeed(feed: Feed) {
        // Both parts are required because the row shows the comment and its reply together, and a
        // feed missing either is skipped.
        if (feed.movieComment == null || feed.movieCommentReply == null) return
        feedTitleModel {
            id("$ID_TITLE${feed.feedId}")
            title(feed.title)
            user(feed.displayUser)
            dateString(SimpleDateFormat("yyyy.M.d HH:mm", Locale.JAPANESE).format(feed.displayDatetime))
            clickListener { user -> replyUserClick(this@FeedListController, feed, user) }
        }
        feedReplyCommentModel {
            id("$ID_REPLY_COMMENT${feed.feedId}")
            // Safe to cast and unwrap here because the guard above returned when either value was
            // null.
            content((feed.movieComment as MovieCommentFeed).content)
            replyContent(feed.movieCommentReply!!.content)
        }
        if (feed.movie != null) feedMovieModel {
            id("$ID_MOVIE${feed.feedId}")
            movie(feed.movie)
            clickListener { view -> replyMovieClick(this@FeedListController, feed, view) }
        }
    }

    /**
     * Every handler casts this to FeedListFragment, so any other implementation set here throws
     * ClassCastException on the first click.
     */
    var clickListener: FeedClickListener2? = null

    companion object {
        const val ID_PLACEHOLDER = "placeholder"
        const val ID_TITLE = "title"
        const val ID_COMMENT = "comment"
        const val ID_MOVIE = "movie"
        const val ID_REPLY_COMMENT_FROM_ME = "replyCommentFromMe"
        const val ID_REPLY_COMMENT = "replyComment"
        const val ID_REPLY_BUTTON = "replyButton"
        const val ID_FOOTER = "footer"
        const val ID_EDIT_TEXT = "editText"

        private fun commentMovieClick(it: Feed, t: FeedListController, item: View) {
            // The cast throws if movie is null; it is reached only from movie rows, which are
            // built when movie is non-null.
            val movie = it.movie as Movie
            t.clickListener?.let { listener -> (listener as FeedListFragment).openMovie(movie) }
        }

        // Posts the typed reply to the comment; the loader redraws the feed with the reply.
        private fun sendReply(t: FeedListController, focusedFeed: FocusedFeed, movieComment: MovieCommentFeed, text: String) {
            t.clickListener?.let { listener ->
                val viewModel = (listener as FeedListFragment).viewModel
                // FocusedFeed is mutated in place, so the next build of this feed's box shows the
                // send button disabled.
                focusedFeed.textSending = true
                // Launched in viewModelScope, so the loader is cancelled if the view model is
                // cleared before it finishes.
                viewModel.viewModelScope.launch { MovieCommentLoader(viewModel, movieComment.id, text, focusedFeed)() }
            }
        }

        private fun movieClick(t: FeedListController, item: Feed, view: View) { t.clickListener?.let { (it as FeedListFragment).openMovie(item.movie as Movie) } }

        /**
         * Refresh reloads from the start; it is used by the placeholder shown for an empty list.
         */
        private fun retryClick(t: FeedListController, view: View) { t.clickListener?.let { (it as FeedListFragment).viewModel.refresh() } }

        /**
         * Load more asks the view model for the page after the current one and is used by the
         * footer's retry button.
         */
        private fun loadMoreClick(t: FeedListController, view: View) { t.clickListener?.let { (it as FeedListFragment).viewModel.loadMore() } }

        private fun replyMovieClick(t: FeedListController, item: Feed, view: View) { t.clickListener?.let { (it as FeedListFragment).openMovie(item.movie as Movie) } }

        private fun userClick(t: FeedListController, item: Feed, view: View) {
            t.clickListener?.let { listener ->
                val user = item.displayUser
                val fragment = listener as FeedListFragment
                // Opens the profile of displayUser; requireActivity throws if the fragment is no
                // longer attached.
                fragment.startActivity(ProfileActivity.createIntent(user.id, fragment.requireActivity()))
            }
        }

        private fun replyUserClick(t: FeedListController, item: Feed, view: View) {
            t.clickListener?.let { listener ->
                val user = item.displayUser
                val fragment = listener as FeedListFragment
                // Matches userClick and serves the title row of reply feeds.
                fragment.startActivity(ProfileActivity.createIntent(user.id, fragment.requireActivity()))
            }
        }
    }
}
