package playlist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Kind 0 reloads unconditionally. Every other kind takes the paging path, which asks for more only
 * while idle with pages left.
 */
class PlaylistsViewModelRef(
    receiver: PlaylistsViewModel,
    private val kind: Int
) : FunctionReference(
    0, receiver, PlaylistsViewModel::class.java,
    when (kind) {
        1 -> "onScrollUsersToEnd"
        else -> "getPlaylists"
    },
    when (kind) {
        1 -> "onScrollUsersToEnd()V"
        else -> "getPlaylists()V"
    },
    0
), () -> Unit {
    override fun invoke() {
        val vm = receiver as PlaylistsViewModel
        when (kind) {
            0 -> vm.getPlaylists()
            else -> {
                // Loads the next page only while idle and more pages remain.
                val loadState = vm.state.value.loadState
                if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
                    vm.getPlaylists()
                }
            }
        }
    }
}
