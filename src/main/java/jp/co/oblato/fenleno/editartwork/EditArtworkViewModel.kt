/*
 * Holds the artwork editor's Compose UI state and reads a playback position and a media source
 * from the saved navigation arguments: a direct path, a movie id or a live id. resolveResourceUrl
 * turns that source into a URL on demand, and onCleared frees the player kept in the state.
 */
package jp.co.oblato.fenleno.editartwork

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.player.ui.EditArtworkUiState
import app.repository.LiveRepository
import app.repository.MovieRepository

class EditArtworkViewModel(
    savedStateHandle: SavedStateHandle,
    private val repositories: LiveRepository,
    private val movieRepository: MovieRepository,
) :
    ViewModel() {

    @JvmField val uiState: MutableState<EditArtworkUiState> = mutableStateOf(EditArtworkUiState(null, true, false, null, null))

    val positionMillis: Long = savedStateHandle.get<Long>("position_millis") ?: 0L
    val path: String? = savedStateHandle.get<String>(STRING_NULL)
    /**
     * The id arguments are read as strings and parsed, so a value that is not an integer, such as
     * "12a", becomes null just like a missing one.
     */
    val movieId: Int? = savedStateHandle.get<String>("movie_id")?.toIntOrNull()
    val liveId: Int? = savedStateHandle.get<String>("live_id")?.toIntOrNull()

    /**
     * 選択中のメディアURLを解決して返す。
     * - path が直接指定されていればそのまま
     * - movie_id があれば映画詳細APIからresourceUrlを取得
     * - live_id があればライブアーカイブAPIからarchiveUrlを取得
     */
    suspend fun resolveResourceUrl(): String? = path ?: when {
        // movieId is checked before liveId, so when both are present the movie lookup wins; with
        // no path and neither id the result is null.
        movieId != null -> movieRepository.fetchMovieDetail(movieId).resourceUrl
        liveId != null -> repositories.userApiClient.getLorneMex(liveId).archiveUrl
        else -> null
    }

    companion object {
        private const val STRING_NULL = "path"

    }

    fun getUiState(): EditArtworkUiState {
        return uiState.value
    }

    override fun onCleared() {
        // Releasing the player here frees it when the ViewModel is discarded; a null player in the
        // state is skipped.
        getUiState().player?.release()
        super.onCleared()
    }
}
