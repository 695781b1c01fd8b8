/*
 * Loads the clip screen's data. It marks the state as loading, then starts the detail fetch and
 * the setlist fetch at the same time in the given scope. Once both results arrive, it stores the
 * playback url and setlists with a success state. The copy extension rebuilds the whole UI state
 * from its fields, and each field not passed keeps its current value.
 */
package app.clipplayer

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadClipDetail(
    private val viewModel: ClipLorneMexViewModel,
    private val archiveId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = viewModel.uiState.copy(loadState = LoadState.LOADING)
        // Both async blocks start before either await, so the two requests overlap rather than
        // running one after the other.
        val deferredDetail = scope.async {
            LorneMexFetch(viewModel, archiveId).fetch()
        }
        val deferredSetlists = scope.async {
            ClipExtrasFetch(viewModel, archiveId).fetch()
        }
        // Waiting on the detail first does not block the setlist request, which is already
        // running. Both values must be in hand before the state is written.
        val archive = deferredDetail.await()
        val setlists = deferredSetlists.await()
        // uiState is read again at this point, after both awaits, so any field changed during the
        // fetches is kept. Only loadState, playbackUrl and setlists are replaced.
        viewModel.state.value = viewModel.uiState.copy(
            loadState = LoadState.SUCCESS,
            playbackUrl = archive.archiveUrl,
            setlists = setlists
        )
    }
}

/** The Kotlin form of the state's copy$default: each argument left out keeps the old value. */
@Suppress("UNCHECKED_CAST")
fun ClipLorneMexUiState.copy(
    loadState: LoadState = this.loadState,
    playbackUrl: String? = this.playbackUrl,
    playWhenReady: Boolean = this.playWhenReady,
    clipRangeSec: ClosedFloatingPointRange<Float> = this.clipRangeSec as ClosedFloatingPointRange<Float>,
    durationSec: Float = this.durationSec,
    setlist: jp.co.oblato.fenleno.data.entity.response.Setlist? = this.setlist,
    setlists: List<jp.co.oblato.fenleno.data.entity.response.Setlist> = this.setlists as List<jp.co.oblato.fenleno.data.entity.response.Setlist>,
    nextButtonEnabled: Boolean = this.nextButtonEnabled,
    error: Throwable? = this.error,
) = ClipLorneMexUiState(loadState, playbackUrl, playWhenReady, clipRangeSec, durationSec, setlist, setlists, nextButtonEnabled, error)
