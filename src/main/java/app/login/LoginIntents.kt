package app.login

import android.content.Intent
import app.di2.AppNavigator
import app.navigation.CoreNavigator
import app.util.AppHelper
import jp.co.oblato.fenleno.data.entity.LiveOrigin
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.LiveGroup
import jp.co.oblato.fenleno.data.entity.response.User
import app.navigation.createLoggedOutIntent

/**
 * Where the program goes once the session changes (after login, sign-up, logout or deleting the
 * account): the main screen as a new task, so no screen of the earlier session stays behind.
 */
object LoginIntents {
    @JvmStatic
    fun createIntent(navigator: CoreNavigator): Intent = navigator.createLoggedOutIntent()

    @JvmStatic
    fun createLoginIntent(navigator: CoreNavigator): Intent = createIntent(navigator)

    @JvmStatic
    fun startIntent(navigator: CoreNavigator): Intent = createIntent(navigator)

    @JvmStatic
    fun buildIntent(navigator: CoreNavigator): Intent = createIntent(navigator)

    /** The live screen as a viewer of [liveId]. */
    @JvmStatic
    @JvmOverloads
    fun createLiveIntent(navigator: CoreNavigator, liveId: Int, owner: User? = null, group: LiveGroup? = null, origin: LiveOrigin? = null, index: Int? = null): Intent =
        AppHelper.createLiveIntent((navigator as AppNavigator).context, liveId, owner, group, origin, index)

    /** The movie player over [movies], starting at [index]; [next] pages on past the last one. */
    @JvmStatic
    fun createMovieListIntent(navigator: CoreNavigator, movies: ArrayList<Movie>, index: Int, next: String?, origin: MovieOrigin): Intent =
        navigator.movieListIntent(movies, index, next, origin)

    @JvmStatic
    fun createMovieIntent(navigator: CoreNavigator, movies: ArrayList<Movie>, index: Int, next: String?, origin: MovieOrigin): Intent =
        createMovieListIntent(navigator, movies, index, next, origin)
}
