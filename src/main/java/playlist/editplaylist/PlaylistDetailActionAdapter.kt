/*
 * Zero-argument action that forwards to one view model method chosen by mode: 0 loadMore, 1 load,
 * 2 toggleOrdering, 3 saveTitle, and any other value saveDescription.
 */
package playlist.editplaylist

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

class PlaylistDetailActionAdapter(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> model.loadMore()
            1 -> model.load()
            2 -> model.toggleOrdering()
            3 -> model.saveTitle()
            else -> model.saveDescription()
        }
    }
}
