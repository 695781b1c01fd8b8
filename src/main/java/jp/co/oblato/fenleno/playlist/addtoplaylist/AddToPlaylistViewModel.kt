package jp.co.oblato.fenleno.playlist.addtoplaylist

import addtoplaylist.ui.AddToPlaylistUiState
import addtoplaylist.ui.loadPlaylistPage
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.followingmovie.ViewModelExceptionHandler
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.launch
import app.repository.PlaylistRepository

class AddToPlaylistViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val repository: PlaylistRepository
) : ViewModel() {
    /**
     * The id arrives as a string. If it is missing or not numeric, the result is -1.
     */
    val movieId: Int = savedStateHandle.get<String>("movie_id")?.toIntOrNull() ?: -1

    /** Cursor of the next page of playlists; null while on the first page or after the last. */
    var searchQuery: String? = null

    /** The screen state; assigning its value replaces it. */
    @JvmField
    val uiState = mutableStateOf(
        AddToPlaylistUiState(
            emptyList<Any>(),
            LoadState.SUCCESS,
            savedStateHandle.get<String>("is_add_only")?.toBooleanStrictOrNull() ?: false,
            PagingLoadState.Loading,
            null
        )
    )

    /** The current state, for Java callers. */
    fun getUiState(): AddToPlaylistUiState = uiState.value

    init {
        load()
    }

    fun load() {
        // Failures go to ViewModelExceptionHandler instead of crashing the scope.
        viewModelScope.launch(ViewModelExceptionHandler(this)) { loadPlaylistPage(this@AddToPlaylistViewModel) }
    }
}
