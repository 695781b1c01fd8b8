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

class AllowLiveMatchTypesViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: LiveRepository
) : ViewModel() {
    /**
     * Starts as LOADING with an empty list, so the screen has a state before the first load
     * completes.
     */
    val state: MutableState<AllowLiveMatchTypesUiState> =
        mutableStateOf(AllowLiveMatchTypesUiState(LoadState.LOADING, emptyList(), null, null))

    fun getUiState(): AllowLiveMatchTypesUiState = state.value

    init {
        reload()
    }

    /**
     * Each call launches a new load. Earlier loads are not cancelled, and failures go to the error
     * handler.
     */
    fun reload() {
        viewModelScope.launch(AllowLiveMatchTypesErrorHandler(this, 0), block = LoadTypesCoroutine(this, null))
    }

}
