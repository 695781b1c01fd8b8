package app.playlist.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist

/** The named-argument copy of the Java state class: every field not given keeps its value. */
fun PlaylistDetailUiState.copy(
    moviePlaylist: MoviePlaylist? = this.moviePlaylist,
    playlistItems: List<PlaylistItemUiModel> = this.playlistItems,
    playlistItemsLoadState: PagingLoadState = this.playlistItemsLoadState,
    deletePlaylistDialog: Unit? = this.deletePlaylistDialog,
    deletePlaylistItemsDialog: Unit? = this.deletePlaylistItemsDialog,
    editTitle: String = this.editTitle,
    titleError: String? = this.titleError,
    descriptionError: String? = this.descriptionError,
    editDescription: String = this.editDescription,
    deleteLoadState: LoadState? = this.deleteLoadState,
    deleteItemIds: List<Int> = this.deleteItemIds,
    isMe: Boolean = this.isMe,
    playlistOrdering: PlaylistOrdering? = this.playlistOrdering,
    error: Throwable? = this.error,
) = PlaylistDetailUiState(
    moviePlaylist, playlistItems, playlistItemsLoadState, deletePlaylistDialog, deletePlaylistItemsDialog,
    editTitle, titleError, descriptionError, editDescription, deleteLoadState, deleteItemIds, isMe,
    playlistOrdering, error,
)

