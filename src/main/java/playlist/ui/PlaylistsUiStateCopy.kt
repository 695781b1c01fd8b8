package playlist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist

/** The named-argument copy of the Java state class: every field not given keeps its value. */
fun PlaylistsUiState.copy(
    error: Throwable? = this.error,
    playlists: List<MoviePlaylist> = this.playlists,
    loadState: PagingLoadState = this.loadState,
    isMe: Boolean = this.isMe,
) = PlaylistsUiState(error, playlists, loadState, isMe)
