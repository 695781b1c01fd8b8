package app.clipplayer

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadClipDetail(
    private val viewModel: ClipLorneMexViewModel,
    private val archiveId: Int,
) {
    /**
     * Both fetches run concurrently in scope. If either throws, await rethrows and the state stays
     * LOADING.
     */
    suspend fun load(scope: CoroutineScope) {
        viewModel.state.value = viewModel.uiState.copy(loadState = LoadState.LOADING)
        val deferredDetail = scope.async {
            LorneMexFetch(viewModel, archiveId).fetch()
        }
        val deferredSetlists = scope.async {
            ClipExtrasFetch(viewModel, archiveId).fetch()
        }
        val archive = deferredDetail.await()
        val setlists = deferredSetlists.await()
        // Copies from uiState so fields other than these three are kept.
        viewModel.state.value = viewModel.uiState.copy(
            loadState = LoadState.SUCCESS,
            playbackUrl = archive.archiveUrl,
            setlists = setlists
        )
    }
}
