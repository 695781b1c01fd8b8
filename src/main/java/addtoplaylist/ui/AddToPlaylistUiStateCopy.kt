package addtoplaylist.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of the Java state class: every field not given keeps its value. */
fun AddToPlaylistUiState.copy(
    playlists: List<AddToPlaylistUiModel> = this.playlists,
    addLoadState: LoadState = this.addLoadState,
    isAddOnly: Boolean = this.isAddOnly,
    loadState: PagingLoadState = this.loadState,
    error: Throwable? = this.error,
) = AddToPlaylistUiState(playlists, addLoadState, isAddOnly, loadState, error)
