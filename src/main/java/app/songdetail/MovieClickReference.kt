/*
 * Opens the movie list screen when a grid item is tapped. It passes a copy of the shown movies,
 * the tapped position and the next-page URL so that the screen can go on paging.
 */
package app.songdetail

import app.login.LoginIntents
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.Movie

internal class MovieClickReference(private val receiver: SongDetailFragment) : (List<Movie>, Int) -> Unit {

    override fun invoke(list: List<Movie>, position: Int) {
        val fragment = this.receiver
        val navigator = fragment.coreNavigator
        val movieList = ArrayList<Movie>(list)
        val model = fragment.viewModel
        fragment.startActivity(LoginIntents.createMovieListIntent(navigator, movieList, position, model.nextPageUrl, MovieOrigin.SONG_MOVIES))
    }
}
