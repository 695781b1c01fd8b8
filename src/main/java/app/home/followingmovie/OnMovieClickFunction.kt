package app.home.followingmovie

import app.intent.LoginIntents
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.MovieOrigin

/**
 * Click handler for the grid that opens the detail screen with the shown movies, the tapped
 * position and the current cursor.
 */
class OnMovieClickFunction(
    private val fragment: FollowingMoviesFragment
) : kotlin.jvm.functions.Function2<List<Movie>, Int, Unit> {

    override fun invoke(movies: List<Movie>, position: Int) {
        val navigator = fragment.coreNavigator
        val intent = LoginIntents.movieDetailIntent(
            navigator,
            ArrayList(movies),
            position,
            fragment.viewModel.cursor,
            MovieOrigin.FOLLOWING_MOVIES
        )
        fragment.startActivity(intent)
    }
}
