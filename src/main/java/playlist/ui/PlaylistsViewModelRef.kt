/*
 * Callback that triggers a playlist load on the view model. Kind 0 always loads. Any other kind is
 * a guarded next-page load.
 */
package playlist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel

class PlaylistsViewModelRef(
    private val vm: PlaylistsViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> vm.loadPlaylists()
            else -> {
                // Loads the next page only while idle and more pages remain.
                val loadState = vm.state.value.loadState
                // A call made while the state is Loading, or after the last page has been reached,
                // does nothing.
                if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
                    vm.loadPlaylists()
                }
            }
        }
    }
}
