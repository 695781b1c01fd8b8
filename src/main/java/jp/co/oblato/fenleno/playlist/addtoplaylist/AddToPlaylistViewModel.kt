package jp.co.oblato.fenleno.playlist.addtoplaylist

import addtoplaylist.ui.AddToPlaylistUiState
import addtoplaylist.ui.PlaylistPageLoader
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
    private val repository: PlaylistRepository
) : ViewModel() {
    /**
     * The id arrives as a string. If it is missing or not numeric, the result is -1.
     */
    val movieId: Int = savedStateHandle.get<String>("movie_id")?.toIntOrNull() ?: -1
    var searchQuery: String? = null

    private val _uiState = mutableStateOf(
        AddToPlaylistUiState(
            playlists = emptyList(),
            searchState = LoadState.SUCCESS,
            addOnly = savedStateHandle.get<String>("is_add_only")?.toBooleanStrictOrNull() ?: false,
            nextPageBehavior = PagingLoadState.Loading,
            null
        )
    )

    val uiState: AddToPlaylistUiState
        get() = _uiState.value

    init {
        load()
    }

    fun load() {
        // Failures go to ViewModelExceptionHandler instead of crashing the scope.
        viewModelScope.launch(ViewModelExceptionHandler(this), block = PlaylistPageLoader(this, null))
    }
}
