/*
 * Scroll-to-end handler that loads more songs only while the state is NotLoading and pagination
 * has not ended, so repeated end-of-list signals do not start overlapping loads.
 */
package app.search.song

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.song.SongsViewModel

class SongsScrollToEndAction(private val model: SongsViewModel) : Function0<Unit> {
    override fun invoke() {
        val currentState = model.uiState.value
        val loadState = currentState.loadState
        if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
            model.loadSongs(false)
        }
    }
}
