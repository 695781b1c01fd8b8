package app.home.followingmovie

import app.hilt.ui.HomeFragment
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel

/**
 * type picks the action: 0 needs a FollowingMoviesFragment receiver, any other value a
 * FollowingMoviesViewModel, else the cast fails.
 */
class FollowingMoviesActions(
    private val receiver: Any,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // Navigate to recommended movies: switch the parent's pager to the second page
                val fragment = receiver as FollowingMoviesFragment
                val parent = fragment.parentFragment
                if (parent is HomeFragment) {
                    val pager = parent.binding?.viewPager
                    // Index 1 is the pager's second page; true animates the scroll.
                    pager?.setCurrentItem(1, true)
                }
            }
            1 -> {
                // Load movies
                (receiver as FollowingMoviesViewModel).reload()
            }
            2 -> {
                // Load movies
                (receiver as FollowingMoviesViewModel).reload()
            }
            3 -> {
                // Scrolled to the end: load the next page unless pagination has ended
                val vm = receiver as FollowingMoviesViewModel
                val loadState = vm.getState().loadState
                // Only loads while idle and before the last page, so repeated end-of-list events
                // add no duplicate requests.
                if (loadState is PagingLoadState.NotLoading) {
                    if (!loadState.endOfPaginationReached) {
                        vm.reload()
                    }
                }
            }
            else -> {
                // Reload movies from the start
                val vm = receiver as FollowingMoviesViewModel
                // Clearing the cursor makes loadMovies start from the first page.
                vm.cursor = null
                vm.uiState.value = vm.getState().copy(refreshing = true)
                vm.reload()
            }
        }
    }
}
