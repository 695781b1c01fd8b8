/*
 * Sets up MovieActivity's content from its launching intent. It first emits a BackEvent through
 * the movie controller when one exists, then takes one of two paths. With openById it parses an
 * "id" string extra and either shows the movie fragments or an error dialog. Otherwise it reads
 * parceled MovieArgs with an index and next-page URL and places a list fragment and a profile
 * fragment side by side, reusing fragments found by tag. ENTER_MOVIE_VIEW is logged for a valid id
 * and for every list launch.
 */
package movie.ui

import androidx.core.os.bundleOf
import app.event2.BackEvent
import app.ui.AnalyticsEvent
import app.ui.EventParams
import app.ui.showDialogFromActivity
import app.util.AppHelper
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType
import jp.co.oblato.fenleno.movie.MovieActivity

internal class MovieActivityInit(private val activity: MovieActivity, private val openById: Boolean, private val source: EventParams) {
    suspend operator fun invoke() {
        activity.movieController?.emitEvent(BackEvent())
        if (openById) {
            // A missing extra or a non-numeric string both become -1; for example, "abc" throws
            // NumberFormatException and falls back to -1, while "0" is accepted.
            val movieId = try {
                activity.intent.extras?.getString("id")?.toInt() ?: -1
            } catch (e: NumberFormatException) {
                -1
            }
            // Any negative id, including a parsed "-5", shows the not-found dialog and logs no
            // analytics event.
            if (movieId >= 0) {
                MovieActivity.showMovieFragments(activity, movieId)
                activity.tracker.logEvent2(AnalyticsEvent.ENTER_MOVIE_VIEW, source.params)
            } else {
                activity.showDialogFromActivity(
                    title = null,
                    message = R.string.error_movie_not_found,
                )
            }
        } else {
            @Suppress("DEPRECATION")
            val movies = activity.intent.getParcelableArrayListExtra<MovieArgs>("EXTRA_MOVIES") ?: ArrayList()
            // An absent or empty list shows the movie fragments with a null id, and the analytics
            // event below is still logged.
            if (movies.isEmpty()) {
                MovieActivity.showMovieFragments(activity, null)
            } else {
                val index = activity.intent.getIntExtra("EXTRA_MOVIE_INDEX", 0)
                val nextPageUrl = activity.intent.getStringExtra("EXTRA_NEXT_PAGE_URL")
                // An index past the end gives -1 instead of throwing; for example, index 3 with 2
                // movies.
                val userId = if (index < movies.size) movies[index].ownerId else -1
                // Only a newly created profile fragment receives userId; one found by tag keeps
                // whatever owner it had.
                val profileFragment = activity.supportFragmentManager.findFragmentByTag("profile") ?: AppHelper.newProfileFragment(ProfileFragmentType.MOVIE, userId, 0)
                val maybeItemListFragment = activity.supportFragmentManager.findFragmentByTag("movies") as? MovieListFragment
                val itemListFragment: MovieListFragment
                // A new fragment gets its data through arguments. An existing one is updated in
                // place: its view model gets the movies and, as keyword, the next-page URL, then
                // the adapter and pager are refreshed if present.
                if (maybeItemListFragment == null) {
                    val args = bundleOf(
                        "ARG_KEY_MOVIES" to movies,
                        "ARG_KEY_MOVIE_INDEX" to index,
                        "ARG_KEY_NEXT_PAGE_URL" to nextPageUrl,
                    )
                    itemListFragment = MovieListFragment()
                    itemListFragment.arguments = args
                } else {
                    itemListFragment = maybeItemListFragment
                    itemListFragment.viewModel.movies = movies
                    itemListFragment.viewModel.keyword = nextPageUrl
                    itemListFragment.adapter?.apply {
                        this.movies = itemListFragment.viewModel.movies
                        notifyDataSetChanged()
                    }
                    itemListFragment.pager?.setCurrentItem(index)
                }
                // Uses the same tags as the lookups above, so a later call finds and reuses these
                // fragments.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.movie_left_content, itemListFragment, "movies")
                    .replace(R.id.movie_right_content, profileFragment, "profile")
                    .commit()
            }
            activity.tracker.logEvent2(AnalyticsEvent.ENTER_MOVIE_VIEW, source.params)
        }
    }
}
