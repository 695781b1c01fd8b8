/*
 * Declares, as an interface only, what screens call to reach other features. Some members return
 * an Intent or WorkRequest for the caller to start or enqueue. Others add destinations to a
 * Compose navigation graph, and some act at once, such as showing a dialog or fragment through the
 * given FragmentManager.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.work.WorkRequest
import app.event.CachedMovie
import app.event2.EventEmitter
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType
import jp.co.oblato.fenleno.data.entity.ResumeLiveParams
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.Song
import kotlinx.coroutines.CoroutineScope

/**
 * The app-wide navigator that screens get injected: it builds the intents, work requests and
 * navigation routes that lead from one feature to another. AppNavigator implements it.
 */
interface CoreNavigator {
    val loginManager: EventEmitter

    /**
     * Each add...Route method takes the graph builder and the controller, so it has to be called
     * while a NavHost graph is being built.
     */
    fun addEditArtworkRoute(builder: NavGraphBuilder, navController: NavHostController)

    fun addEditTagsRoute(builder: NavGraphBuilder, navController: NavHostController)

    fun addSelectEventDetailRoute(builder: NavGraphBuilder, navController: NavHostController)

    fun addSelectEventRoute(builder: NavGraphBuilder, navController: NavHostController)

    fun startSing(scope: CoroutineScope, context: Context, song: Song, loginStatus: Boolean, action: LoginRequiredAction?)

    /**
     * movieIndex is a position within movies, so it should lie in 0 until movies.size; nextPageUrl
     * may be null.
     */
    fun movieListIntent(movies: ArrayList<Movie>, movieIndex: Int, nextPageUrl: String?, origin: MovieOrigin): Intent

    fun homeMoviesIntent(movies: ArrayList<Movie>, movieIndex: Int, nextPageUrl: String?, origin: MovieOrigin, homeMoviesSectionTitle: String?): Intent

    fun movieIntent(movie: MovieArgs, origin: MovieOrigin): Intent

    fun movieDetailIntent(movie: MovieUiModel, pinnedMovieId: Int?): Intent

    fun elreRiaRequest(localMovie: CachedMovie): WorkRequest

    fun startNotificationPermission(type: NotificationPermissionType)

    fun liveIntent(params: ResumeLiveParams): Intent

    fun showUserDialog(manager: FragmentManager, userId: Int)

    fun showSongFragment(manager: FragmentManager, song: Song, view: View)

    fun songDetailIntent(song: Song): Intent

    /**
     * type may be null; createLoggedOutIntent passes null and adds new-task and clear-task flags
     * to the result.
     */
    fun mainIntent(type: MainFragmentType?): Intent

    fun profileIntent(userId: Int): Intent
}
