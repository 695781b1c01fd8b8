/*
 * Hosts the movie list screen in a fragment through a ComposeView. It owns a MoviesViewModel
 * scoped to itself and a LegacySearchViewModel scoped to its parent fragment, so each touch-down
 * in the list is passed on to the parent's view model. On every resume it clears the paging token
 * and reloads the movies, choosing a full refresh or a next-page load by the selected type.
 */
package app.movies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.live.broadcaster.SwitchLambda
import app.theme.FenlenoTheme as AppTheme
import dagger.hilt.android.AndroidEntryPoint
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.movie.MoviesViewModel

@AndroidEntryPoint
class MoviesFragment : HiltBaseFragment() {

    private val moviesViewModel: MoviesViewModel by viewModels()

    /**
     * requireParentFragment throws if this fragment is not nested in another fragment. The view
     * model instance belongs to the parent, not to this fragment.
     */
    private val legacySearchViewModel: LegacySearchViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle ends rather than the fragment,
            // so it is torn down with the view even while the fragment itself is kept.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                AppTheme {
                    // Each touch-down writes Unit into the parent-scoped toastEvent.
                    MovieListScreen(
                        viewModel = moviesViewModel,
                        onMovieClick = { SwitchLambda(this@MoviesFragment, 20)(it) },
                        onTouchDown = { legacySearchViewModel.toastEvent.value = Unit },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        with(moviesViewModel) {
            // The token is cleared first, so the load below starts without the token left over
            // from earlier paging.
            nextPageToken = null
            // The default type gets a full refresh. Any other type gets loadNextPage, which runs
            // with the token that was just cleared.
            when (uiState.moviesType) {
                DefaultMoviesType.instance -> refresh()
                else -> loadNextPage()
            }
        }
    }

}
