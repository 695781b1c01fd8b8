package jp.co.oblato.fenleno.lornemex.detail.clip.post

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import jp.co.oblato.fenleno.data.entity.LoadState
import app.lornemex.ui.LoadLorneMexCoroutine
import app.lornemex.ui.LoadScreenCoroutine
import app.lornemex.ui.PostLorneMexErrorHandler
import app.lornemex.ui.PostLorneMexUiState
import app.repository.LiveRepository
import app.repository.MovieRepository
import app.repository.SongRepository

/**
 * ライブアーカイブ投稿画面のViewModel
 */
class PostLorneMexViewModel(
    private val repository: LiveRepository,
    private val playbackRepository: MovieRepository,
    private val movieRepository: SongRepository,
) : ViewModel() {

    open var selectedRange: ClosedFloatingPointRange<Float>? = null

    open var lorneMexId: Int? = null

    val _state = mutableStateOf(PostLorneMexUiState())

    val uiState: PostLorneMexUiState
        get() = _state.value

    /**
     * Does nothing until lorneMexId is set. The error handler gets 0 here and 1 in refresh.
     */
    fun loadArchive() {
        lorneMexId?.let { id ->
            CoroutineLauncher.launch(
                scope = viewModelScope,
                handler = PostLorneMexErrorHandler(this, 0),
                coroutine = LoadLorneMexCoroutine(this, id),
            )
        }
    }

    fun refresh() {
        CoroutineLauncher.launch(
            scope = viewModelScope,
            handler = PostLorneMexErrorHandler(this, 1),
            coroutine = LoadScreenCoroutine(this)
        )
    }

    /**
     * Posting needs all three: a title that is valid or not untitled, an event only when public,
     * and artwork loaded successfully. isPostEnabled is not recomputed on its own, so call this
     * again after any of these fields change.
     */
    fun updateVisibility() {
        val isTitleOk = !uiState.isUntitled || uiState.isTitleValid()
        val isEventSettingOk = uiState.eventId == null || uiState.isPublic
        val isArtworkSetUp = uiState.artworkLoadState == LoadState.SUCCESS
        val isPostEnabled = isTitleOk && isEventSettingOk && isArtworkSetUp
        _state.value = _state.value.copy(isPostEnabled = isPostEnabled)
    }

    /**
     * The player is released before the ViewModel goes away. A null player is skipped.
     */
    override fun onCleared() {
        uiState.player?.release()
        super.onCleared()
    }
}
