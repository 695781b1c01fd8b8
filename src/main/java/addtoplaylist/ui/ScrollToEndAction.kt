package addtoplaylist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel
import kotlin.jvm.internal.FunctionReference

private class ScrollToEndAction(
    model: AddToPlaylistViewModel
) : FunctionReference(
    0,
    model,
    AddToPlaylistViewModel::class.java,
    "onScrollToEnd",
    "onScrollToEnd()V",
    0
),
    Function0<Unit> {

    /**
     * Loads only when idle with pages left, so scrolling during a load or past the last page
     * starts nothing.
     */
    override fun invoke() {
        val model = receiver as AddToPlaylistViewModel
        val loadState = model.uiState.loadState
        if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
            model.load()
        }
    }
}
