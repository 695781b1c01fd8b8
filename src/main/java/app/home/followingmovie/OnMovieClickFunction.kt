/*
 * Opens the screen built by coreNavigator.movieListIntent for the tapped movie.
 */
package app.home.followingmovie

import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.MovieOrigin

class OnMovieClickFunction(
    private val fragment: FollowingMoviesFragment
) : (List<Movie>, Int) -> Unit {

    override fun invoke(movies: List<Movie>, position: Int) {
        val navigator = fragment.coreNavigator
        // Copies movies into an ArrayList and passes the view model's current cursor with the
        // FOLLOWING_MOVIES origin.
        val intent = navigator.movieListIntent(
            ArrayList(movies),
            position,
            fragment.viewModel.cursor,
            MovieOrigin.FOLLOWING_MOVIES
        )
        fragment.startActivity(intent)
    }
}
