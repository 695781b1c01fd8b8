/*
 * Holds the Compose state for choosing a clip range from an archive. load starts a coroutine that
 * fills the state for lorneMexId, and selectRange writes a new copy of it with the chosen range,
 * the one overlapping setlist and whether the next button is enabled. Every change replaces
 * state.value, and uiState always reads the current value.
 */
package jp.co.oblato.fenleno.lornemex.detail.clip

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clipplayer.ClipLorneMexUiState
import app.clipplayer.LoadClipDetail
import app.clipplayer.copy
import jp.co.oblato.fenleno.data.entity.response.Setlist
import kotlinx.coroutines.launch
import app.home.followingmovie.ViewModelExceptionHandler
import jp.co.oblato.fenleno.data.entity.LoadState
import app.repository.LiveRepository

class ClipLorneMexViewModel (
    val repository: LiveRepository,
) : ViewModel() {

    @JvmField
    var lorneMexId: Int? = null

    val state = mutableStateOf(
        ClipLorneMexUiState(
            LoadState.LOADING,
            null,
            true,
            0f..0f,
            0f,
            null,
            emptyList<Setlist>(),
            false,
            null
        )
    )
    val uiState: ClipLorneMexUiState
        get() = state.value

    /**
     * Does nothing while lorneMexId is null, so lorneMexId must be set before this is called.
     */
    fun load() {
        lorneMexId?.let { id ->
            viewModelScope.launch(ViewModelExceptionHandler(this), block = LoadClipDetail(this, id))
        }
    }

    fun selectRange(rangeSec: ClosedFloatingPointRange<Float>) {
        val clipDurationSec = rangeSec.endInclusive - rangeSec.start

        // 選択範囲（秒）と重なるセットリスト（ミリ秒）を抽出する
        val setlists = (uiState.setlists as List<Setlist>).filter {
            // Seconds are scaled to milliseconds before comparing; for a 10..20 s range, a setlist
            // at 19000..25000 ms overlaps, but one ending at exactly 10000 ms does not.
            it.startMsec < rangeSec.endInclusive * 1000f &&
                rangeSec.start * 1000f < it.endMsec
        }
        // If no setlist or more than one overlaps, no single setlist is selected.
        val setlist = if (setlists.size == 1) setlists[0] else null

        state.value = uiState.copy(
            clipRangeSec = rangeSec,
            setlist = setlist,
            nextButtonEnabled = clipDurationSec in 5f..600f
        )
    }
}
