/*
 * Implements CoreNavigator by turning navigation requests into Intents for the movie, detail,
 * live, profile, song and main activities, adding Compose routes to a NavGraphBuilder, showing
 * dialogs and fragment transactions on a given FragmentManager, and building a one-off
 * WorkRequest. The held context builds every Intent here and starts the permission activity.
 * loginManager is where LoginRequiredRunner emits its event when singing is tried without login.
 * The two list-based movie methods share one rule: more than 200 movies are cut to a 200-wide
 * window starting 10 before the selected one, and the index is rebased to that window.
 */
package app.di2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.workDataOf
import app.dialog.followmessage.FollowMessageDialogFragment
import app.edittags.editTagsNavContent
import app.editevent.ComposableScreenContent
import app.event.CachedMovie
import app.event.create.NavGraphDestinations
import app.event2.EventEmitter
import app.image.NavConfigLambda
import app.navigation.CoreNavigator
import app.player.ui.EditArtworkDestination
import app.songdetail.SongDetailFragment
import dalnobex.LiveRole
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.RequestNotificationPermissionActivity
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType
import jp.co.oblato.fenleno.data.entity.ResumeLiveParams
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.live.LiveActivity
import jp.co.oblato.fenleno.movie.MovieActivity
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import jp.co.oblato.fenleno.elreria.SingActivity
import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker
import jp.co.oblato.fenleno.profile.ProfileActivity
import jp.co.oblato.fenleno.songdetail.SongDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moviedetail.MovieUpdate
import search.artist.ui.SubscriptionConstants

class AppNavigator(
    @JvmField val context: Context,
    override val loginManager: EventEmitter,
) : CoreNavigator {
    /**
     * Registers the artwork editor with four query placeholders, each typed and defaulted by its
     * NavConfigLambda entry; the content lambda builds an EditArtworkDestination for the
     * controller and renders it with the back stack entry.
     */
    override fun addEditArtworkRoute(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(
            route = "edit_artwork?position_millis={position_millis}&movie_id={movie_id}&path={path}&live_id={live_id}",
            arguments = listOf(
                navArgument("position_millis", NavConfigLambda.positionMillisArgument),
                navArgument("path", NavConfigLambda.pathArgument),
                navArgument("movie_id", NavConfigLambda.movieIdArgument),
                navArgument("live_id", NavConfigLambda.liveIdArgument),
            ),
            content = { with(EditArtworkDestination(navController)) { Content(it) } },
        )
    }

    override fun addEditTagsRoute(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(
            route = "edit_tags?tags={tags}",
            arguments = listOf(
                navArgument("tags", NavConfigLambda.tagsArgument),
            ),
            content = editTagsNavContent(navController),
        )
    }

    /**
     * Starts SingActivity with the context passed in, not the held one. When loginStatus is false
     * nothing is started; instead a coroutine in the caller's scope emits the not-logged-in event
     * with action attached, so nothing is emitted if that scope is cancelled first.
     */
    override fun startSing(scope: CoroutineScope, context: Context, song: Song, loginStatus: Boolean, action: LoginRequiredAction?) {
        if (!loginStatus) {
            scope.launch {
                LoginRequiredRunner(this@AppNavigator, action).run()
            }
        } else {
            val intent = Intent(context, SingActivity::class.java)
            intent.putExtra("EXTRA_SONG", song)
            context.startActivity(intent)
        }
    }

    /**
     * Window example: 500 movies with movieIndex 300 give start 290, end 490 and a passed index of
     * 10; movieIndex 5 gives start 0, end 200, index 5; movieIndex 495 gives start 485, end 500,
     * index 10. Lists of 200 or fewer pass whole.
     */
    override fun movieListIntent(movies: ArrayList<Movie>, movieIndex: Int, nextPageUrl: String?, origin: MovieOrigin): Intent {
        val intent = Intent(context, MovieActivity::class.java)
        var trimmedIndex = movieIndex
        var start = 0
        var end = movies.size
        if (movies.size > 200) {
            start = Math.max(0, trimmedIndex - 10)
            end = Math.min(movies.size, start + 200)
            trimmedIndex -= start
        }
        // A playlist's and the statistics' movies come as MovieArgs already: they go on as they are.
        intent.putExtra("EXTRA_MOVIES", ArrayList((movies.subList(start, end) as List<Any>).map { it as? MovieArgs ?: MovieArgs(it as Movie) }))
        intent.putExtra("EXTRA_MOVIE_INDEX", trimmedIndex)
        // The next page URL is passed only when the window reaches the end of the list, so paging
        // continues straight after the last movie sent; a window cut short leaves it out.
        if (end == movies.size) {
            intent.putExtra("EXTRA_NEXT_PAGE_URL", nextPageUrl)
        }
        return intent.putExtra("EXTRA_ORIGIN", origin)
    }

    /**
     * movieIndex refers to the unfiltered list, so the selected id is read before blocked movies
     * are removed and is then found again by id. Example: [A, B blocked, C] with movieIndex 2
     * selects C, filters to [A, C] and passes index 1. If the selected movie is itself blocked,
     * the search leaves -1, which is clamped to 0.
     */
    override fun homeMoviesIntent(movies: ArrayList<Movie>, movieIndex: Int, nextPageUrl: String?, origin: MovieOrigin, homeMoviesSectionTitle: String?): Intent {
        val activity = Intent(context, MovieActivity::class.java)
        val selectedId = movies[movieIndex].id
        val filtered = ArrayList<Movie>()
        for (element in movies) {
            if (!element.isBlock) filtered.add(element)
        }
        var start = 0
        var end = filtered.size
        var trimmedIndex = -1
        for ((idx, m) in filtered.withIndex()) {
            if (m.id == selectedId) { trimmedIndex = idx; break }
        }
        trimmedIndex = Math.max(0, trimmedIndex)
        // Same 200-wide window as movieListIntent, but applied to the filtered list.
        if (filtered.size > 200) {
            start = Math.max(0, trimmedIndex - 10)
            end = Math.min(filtered.size, start + 200)
            trimmedIndex -= start
        }
        val window = filtered.subList(start, end)
        val detailed = ArrayList<MovieArgs>(window.size)
        for (m in window) detailed.add(MovieArgs(m))
        activity.putExtra("EXTRA_MOVIES", ArrayList(detailed))
        activity.putExtra("EXTRA_MOVIE_INDEX", trimmedIndex)
        if (end == filtered.size) activity.putExtra("EXTRA_NEXT_PAGE_URL", nextPageUrl)
        activity.putExtra("EXTRA_ORIGIN", origin)
        if (homeMoviesSectionTitle != null) activity.putExtra("EXTRA_HOME_MOVIES_SECTION_TITLE", homeMoviesSectionTitle)
        return activity
    }

    /**
     * Sends a one-movie list with no index or next page URL extras.
     */
    override fun movieIntent(movie: MovieArgs, origin: MovieOrigin): Intent {
        val activity = Intent(context, MovieActivity::class.java)
        activity.putExtra("EXTRA_MOVIES", arrayListOf(movie))
        activity.putExtra("EXTRA_ORIGIN", origin)
        return activity
    }

    override fun movieDetailIntent(movie: MovieUiModel, position: Int?): Intent {
        return Intent(context, MovieDetailActivity::class.java).putExtra("action", MovieUpdate(movie, position))
    }

    /**
     * Only builds the request, so the caller must enqueue it. The value stored under
     * EXTRA_LOCAL_MOVIE_ID is the cached movie's createdAt.
     */
    override fun elreRiaRequest(localMovie: CachedMovie): WorkRequest {
        return OneTimeWorkRequest.Builder(ElreRiaWorker::class.java)
            .setInputData(workDataOf("EXTRA_LOCAL_MOVIE_ID" to localMovie.createdAt))
            .build()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from the held context even when it is not an
     * Activity, which Android otherwise rejects.
     */
    override fun startNotificationPermission(type: NotificationPermissionType) {
        context.startActivity(Intent(context, RequestNotificationPermissionActivity::class.java)
            .putExtra("type", type).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The role is always BROADCASTER, whatever the params hold.
     */
    override fun liveIntent(params: ResumeLiveParams): Intent {
        return Intent(context, LiveActivity::class.java)
            .putExtra("EXTRA_USER_ROLE", LiveRole.BROADCASTER)
            .putExtra("EXTRA_RESUME_LIVE_PARAMS", params)
    }

    /**
     * event_id is a path segment and must be present for the route to match, while the query
     * placeholders are optional. Unlike the artwork and tags routes, no argument list is declared.
     */
    override fun addSelectEventDetailRoute(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(
            route = "select_event_detail/{event_id}?current_event_id={current_event_id}&is_live_archive={is_live_archive}",
            content = { with(ComposableScreenContent(navController, this@AppNavigator, 2)) { renderScreen(it) } },
        )
    }

    override fun addSelectEventRoute(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(
            route = "select_event?current_event_id={current_event_id}&song_id={song_id}&required_video={required_video}&starts_at={starts_at}&is_live_archive={is_live_archive}",
            content = { NavGraphDestinations(navController, 12).Content(this, it) },
        )
    }

    /**
     * The user id goes into the dialog's arguments bundle, and the class name serves as its tag.
     */
    override fun showUserDialog(manager: FragmentManager, userId: Int) {
        FollowMessageDialogFragment()
            .apply { arguments = bundleOf("ARG_KEY_USER_ID" to userId) }
            .show(manager, FollowMessageDialogFragment::class.java.name)
    }

    /**
     * Replaces whatever is in R.id.content with the song detail fragment and pairs the tapped view
     * with the shared-element name song_item_view; the back stack entry lets Back restore the
     * previous fragment.
     */
    override fun showSongFragment(manager: FragmentManager, song: Song, view: View) {
        manager.beginTransaction()
            .addSharedElement(view, "song_item_view")
            .replace(R.id.content, SubscriptionConstants.createSongDetailFragment(song), SongDetailFragment::class.java.canonicalName)
            .addToBackStack(null)
            .commit()
    }

    override fun songDetailIntent(song: Song): Intent {
        val intent = Intent(context, SongDetailActivity::class.java)
        intent.putExtra("song", song)
        return intent
    }

    override fun mainIntent(type: MainFragmentType?): Intent {
        return jp.co.oblato.fenleno.ui.main.MainActivity.newIntent(context, type)
    }

    override fun profileIntent(userId: Int): Intent {
        return ProfileActivity.createIntent(userId, context)
    }
}
