/*
 * Keeps the Compose state of the archive post screen in mutableUiState. loadArchive and refresh
 * each launch a coroutine with an error handler, and those coroutines fill the state.
 * updateVisibility derives whether posting is allowed from the title, the event setting and the
 * artwork load state, and writes back a copy with only that flag changed. The player held in the
 * state is released when the view model is cleared.
 */
package jp.co.oblato.fenleno.lornemex.detail.clip.post

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.LoadState
import app.lornemex.ui.LoadLorneMexCoroutine
import app.lornemex.ui.LoadScreenCoroutine
import app.lornemex.ui.PostLorneMexErrorHandler
import app.lornemex.ui.PostLorneMexUiState
import app.lornemex.ui.copy
import kotlinx.coroutines.launch
import app.repository.LiveRepository
import app.repository.MovieRepository
import app.repository.SongRepository

/**
 * ライブアーカイブ投稿画面のViewModel
 */
class PostLorneMexViewModel(
    val repository: LiveRepository,
    val playbackRepository: MovieRepository,
    val movieRepository: SongRepository,
) : ViewModel() {

    @JvmField
    var selectedRange: ClosedFloatingPointRange<Float>? = null

    @JvmField
    var lorneMexId: Int? = null

    @JvmField
    val mutableUiState = mutableStateOf(PostLorneMexUiState(null, null, null, 0x47a2))

    fun uiState(): PostLorneMexUiState = mutableUiState.value

    /**
     * Does nothing until lorneMexId is set. The error handler gets 0 here and 1 in refresh.
     */
    fun loadArchive() {
        lorneMexId?.let { id ->
            viewModelScope.launch(PostLorneMexErrorHandler(this, 0), block = LoadLorneMexCoroutine(this, id))
        }
    }

    fun refresh() {
        viewModelScope.launch(PostLorneMexErrorHandler(this, 1), block = LoadScreenCoroutine(this))
    }

    fun updateVisibility() {
        val uiState = uiState()
        // A post that is not untitled always passes this check; an untitled one passes only if
        // isTitleValid returns true.
        val isTitleOk = !uiState.isUntitled || uiState.isTitleValid()
        // With no event any visibility passes, but a post tied to an event must be public.
        val isEventSettingOk = uiState.eventId == null || uiState.isPublic
        // A load state of LOADING or any other non-SUCCESS state keeps the post button disabled.
        val isArtworkSetUp = uiState.artworkLoadState == LoadState.SUCCESS
        val isPostEnabled = isTitleOk && isEventSettingOk && isArtworkSetUp
        mutableUiState.value = uiState.copy(postButtonEnabled = isPostEnabled)
    }

    override fun onCleared() {
        // The player is released before super.onCleared; a null player is skipped.
        uiState().player?.release()
        super.onCleared()
    }
}
