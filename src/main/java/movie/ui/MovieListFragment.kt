/*
 * Shows a vertical pager of movie pages built from fragment arguments, starting at a given index.
 * onCreateView creates the pager. onViewCreated fills the view model from the arguments, wires its
 * detail and error events to MovieResultObserver and attaches the adapter. onDestroyView detaches
 * the adapter and drops the pager. The host activity must implement ActivityHost.
 */
package movie.ui

import android.os.Bundle
import jp.co.oblato.fenleno.data.entity.MovieArgs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.movie.MoviesViewModel

/**
 * Fragment that pages vertically through a list of movies.
 */
class MovieListFragment : HiltSecondaryFragment() {

    val viewModel: MoviesViewModel by viewModels()

    var pager: ViewPager2? = null

    var adapter: MovieFragmentAdapter? = null

    /**
     * Set in onViewCreated from the host activity, so reading it earlier throws.
     */
    lateinit var movieItemListener: ActivityHost

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        pager = ViewPager2(requireContext()).apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            id = R.id.view_pager
        }
        return pager
    }

    override fun onDestroyView() {
        // The adapter is detached and the reference dropped before super, so the pager is not held
        // past the view's lifetime.
        pager?.adapter = null
        pager = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.showDetailEvent.observe(viewLifecycleOwner, Observer(MovieResultObserver(this, 0)))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(MovieResultObserver(this, 1)))
        // The movie list argument is required, and a missing one throws here.
        viewModel.movies = requireArguments().getParcelableArrayList<MovieArgs>(ARG_KEY_MOVIES)!!
        viewModel.keyword = requireArguments().getString(ARG_KEY_NEXT_PAGE_URL)
        movieItemListener = requireActivity() as ActivityHost
        // arguments から受け取った position でMovieフラグメントを表示
        val moviePosition = requireArguments().getInt(ARG_KEY_MOVIE_INDEX)
        // The adapter starts with the same list the view model holds; MovieResultObserver
        // reassigns it on later detail events.
        adapter = MovieFragmentAdapter(this).apply {
            movies = viewModel.movies
        }
        pager?.apply {
            // 前後1ページのみロードされるようにする
            offscreenPageLimit = 1
            adapter = this@MovieListFragment.adapter
            // The start page is set after the adapter is attached, without a scroll animation.
            setCurrentItem(moviePosition, false)
            registerOnPageChangeCallback(MoviePageCallback(this@MovieListFragment))
        }
    }

    companion object {

        private const val ARG_KEY_MOVIES = "ARG_KEY_MOVIES"

        private const val ARG_KEY_NEXT_PAGE_URL = "ARG_KEY_NEXT_PAGE_URL"

        private const val ARG_KEY_MOVIE_INDEX = "ARG_KEY_MOVIE_INDEX"
    }
}
