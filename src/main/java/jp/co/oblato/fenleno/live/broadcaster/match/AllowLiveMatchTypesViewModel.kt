/*
 * Keeps the state for choosing which viewers may match with a live in a Compose MutableState that
 * the screen reads. Loading starts in init and runs in viewModelScope, with failures routed to
 * AllowLiveMatchTypesErrorHandler. onTypeSelected first records the choice locally, then saves it
 * through updateLiveCoroutine. The state starts as LOADING with an empty list of types.
 */
package jp.co.oblato.fenleno.live.broadcaster.match

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlinx.coroutines.launch
import app.live.match.AllowLiveMatchTypesErrorHandler
import app.live.match.AllowLiveMatchTypesUiState
import app.live.match.LoadTypesCoroutine
import app.repository.LiveRepository
import app.live.match.copy
import app.live.match.updateLiveCoroutine
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.live.LiveViewModel

class AllowLiveMatchTypesViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: LiveRepository
) : ViewModel() {
    /**
     * The only store of screen state; uiState reads and writes it, so each copy replaces the whole
     * value and triggers recomposition.
     */
    @JvmField val state: MutableState<AllowLiveMatchTypesUiState> =
        mutableStateOf(AllowLiveMatchTypesUiState(LoadState.LOADING, emptyList<AllowLiveMatchType>(), null, null))

    var uiState: AllowLiveMatchTypesUiState
        get() = state.value
        set(value) { state.value = value }

    val savedState: SavedStateHandle get() = savedStateHandle

    init {
        reload()
    }

    fun reload() {
        // The handler's second argument separates the load path (0) from the update path (1) in
        // onTypeSelected.
        viewModelScope.launch(AllowLiveMatchTypesErrorHandler(this, 0), block = LoadTypesCoroutine(this, null))
    }

    fun loadTypes() = reload()

    /** Selects [type] and saves it as the live's allowed match type; the live screen then shows it. */
    fun onTypeSelected(liveViewModel: LiveViewModel, type: AllowLiveMatchType) {
        // Without a live id the method returns at once: the selection stays unchanged and no
        // request is sent.
        val liveId = liveViewModel.liveId.value ?: return
        // The selection appears before the save finishes, because the save runs later in the
        // launched coroutine.
        uiState = uiState.copy(selectedType = type)
        viewModelScope.launch(AllowLiveMatchTypesErrorHandler(this, 1)) {
            updateLiveCoroutine(this@AllowLiveMatchTypesViewModel, liveId, type)
            liveViewModel.errorMessage.postValue(type)
        }
    }

}
