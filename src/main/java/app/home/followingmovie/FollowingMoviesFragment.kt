/*
 * Shows the followed-movies grid in a ComposeView and, on each resume, either runs the login check
 * or resets and reloads the list. The grid gets the fragment's view model, a movie click handler
 * and action type 0, which moves the parent HomeFragment's pager to page 1.
 */
package app.home.followingmovie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.navigation.CoreNavigator
import app.theme.FenlenoTheme
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel
import kotlinx.coroutines.launch

class FollowingMoviesFragment : BaseFragment() {

    val viewModel: FollowingMoviesViewModel by viewModels()

    /**
     * OnMovieClickFunction reads this on each tap, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreNavigator: CoreNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                FenlenoTheme {
                    val vm = viewModel
                    FollowingMoviesGrid(
                        vm,
                        OnMovieClickFunction(this@FollowingMoviesFragment),
                        FollowingMoviesActions(this@FollowingMoviesFragment, 0)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val vm = viewModel
        val repo = vm.accountRepository
        val isLoggedIn = repo.isLoggedIn
        if (!isLoggedIn) {
            vm.viewModelScope.launch {
                loginCheckSuspend(vm)
            }
        } else {
            // Reload when flagged or when the list is older than six hours
            val hasMore = vm.hasMore
            val lastUpdated = vm.lastUpdated
            val now = System.currentTimeMillis()
            // Six hours is 6 × 3,600,000 ms; with lastUpdated 0, any current epoch time exceeds
            // it.
            val sixHoursMs = 21_600_000L
            val timeDiff = now - lastUpdated
            if (hasMore || timeDiff > sixHoursMs) {
                // Cursor and movies are cleared before reload so the previous position and items
                // stay out of the new load. hasMore is reset last, so the next resume reloads only
                // on age.
                vm.cursor = null
                vm.uiState.value = vm.getState().copy(movies = emptyList<Any>())
                vm.reload()
                vm.hasMore = false
            }
        }
    }
}
