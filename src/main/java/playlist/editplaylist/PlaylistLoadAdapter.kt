/*
 * Zero-argument action chosen by mode: 0 clears the selection, 1 deletes the playlist, any other
 * value deletes playlist items.
 */
package playlist.editplaylist

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

class PlaylistLoadAdapter(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> model.clearSelection()
            1 -> model.deletePlaylist()
            else -> model.deletePlaylistItems()
        }
    }
}
