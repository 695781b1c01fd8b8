/*
 * Handles MoviesViewModel events for MovieListFragment. Type 0 reloads the pager adapter from the
 * view model's movies and writes them into the host activity's intent; any other type shows the
 * received Throwable as an error toast.
 */
package movie.ui

import app.ui.showErrorToast
import jp.co.oblato.fenleno.movie.MovieActivity

class MovieResultObserver(private val fragment: MovieListFragment, private val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                fragment.adapter?.movies = fragment.viewModel.movies
                fragment.adapter?.notifyDataSetChanged()
                val movies = fragment.viewModel.movies
                // The listener must be a MovieActivity, and the intent then carries the current
                // list under EXTRA_MOVIES.
                val activity = fragment.movieItemListener as MovieActivity
                val intent = activity.intent
                intent.putExtra("EXTRA_MOVIES", movies)
                activity.intent = intent
            }
            else -> {
                val error = value as Throwable
                fragment.activity?.showErrorToast(error)
            }
        }
    }
}
