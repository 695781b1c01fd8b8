package addtoplaylist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel

/** Loads the next page of playlists when the list is scrolled to its end. */
class ScrollToEndAction(
    private val model: AddToPlaylistViewModel
) : () -> Unit {

    /**
     * Loads only when idle with pages left, so scrolling during a load or past the last page
     * starts nothing.
     */
    override fun invoke() {
        val loadState = model.uiState.value.loadState
        if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
            model.load()
        }
    }
}
