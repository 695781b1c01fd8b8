package app.playlist.ui

import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylistItem

data class PlaylistItemUiModel(val id: Int, val movie: MovieUiModel) {
    /**
     * Copies the item's id and wraps its movie in a MovieUiModel.
     */
    constructor(playlistItem: MoviePlaylistItem): this(
        playlistItem.id,
        MovieUiModel(playlistItem.movie)
    )

    /**
     * This property is declared in the body, so equals, hashCode and copy ignore it, and every
     * copy starts unselected.
     */
    val selected = mutableStateOf(false)
}
