package jp.co.oblato.fenleno.home.live

import app.home.followingmovie.ViewModelExceptionHandler
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import live.ui.LivesUiState
import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.LiveRepository

class LivesViewModel(
    private val repository: LiveRepository,
): ViewModel() {
    private val _state = mutableStateOf(LivesUiState(0, null, emptyList(), PagingLoadState.Loading, false))
    private var loadJob: Job? = null
    val uiState: LivesUiState
        get() = _state.value
    var title: String? = null

    fun loadSegment(segment: LiveSegment?) = with (_state) {
        with (repository) {
            // Cancelling before relaunching means only the latest call keeps running. A repeated
            // onStart therefore never leaves two loads writing to state at once.
            loadJob?.cancel()
            loadJob = viewModelScope.launch(ViewModelExceptionHandler(this@LivesViewModel)) {
                val segmentUiModel = LiveSegmentUiModel(this@LivesViewModel)

                segmentUiModel.load(segment)
            }
        }
    }
}
