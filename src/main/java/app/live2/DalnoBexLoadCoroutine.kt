/*
 * Sets the UI state to loading, fetches the live's setlists, then stores them as successful; a
 * null state stays null.
 */
package app.live2

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.live.ended.DalnoBexViewModel

suspend fun DalnoBexViewModel.loadSetlist(liveId: Int) {
    uiState.value = uiState.value?.copy(loadState = LoadState.LOADING);
    val setlist = repository.fetchSetlists(liveId);
    uiState.value = uiState.value?.copy(
        loadState = LoadState.SUCCESS,
        setlists = setlist,
    );
}
