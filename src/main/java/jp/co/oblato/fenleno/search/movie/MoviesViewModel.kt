package jp.co.oblato.fenleno.search.movie

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.movies.MovieListPageLoader
import app.movies.MoviesExceptionHandler
import app.movies.MoviesUiState
import app.movies.PlaylistItemsPageLoader
import app.movies.PlaylistPageLoader
import app.movies.PlaylistsType
import app.repository.MovieRepository
import app.repository.PlaylistRepository

class MoviesViewModel(movieRepository: MovieRepository, playlistRepository: PlaylistRepository) :
    ViewModel() {
    var nextPageToken: String? = null

    val movieRepository = movieRepository

    val playlistRepository = playlistRepository

    val uiState = mutableStateOf(MoviesUiState())

    /**
     * Loading starts at construction, so the first playlist page is requested before any screen
     * reads uiState.
     */
    init {
        loadMovies()
    }

    val uiState2: MoviesUiState
        get() = uiState.value

    fun loadMovies() {
        CoroutineLauncher.launch(viewModelScope, MoviesExceptionHandler(this, 0), null, PlaylistPageLoader(this, null), 2)
    }

    fun loadMoreMovies() {
        CoroutineLauncher.launch(viewModelScope, MoviesExceptionHandler(this, 2), null, MovieListPageLoader(this, null), 2)
    }

    fun loadNextPage() {
        val playList = uiState2.moviesType
        // Next-page loading applies only when the current moviesType is a PlaylistsType; for any
        // other type this call does nothing.
        if (playList is PlaylistsType){
            CoroutineLauncher.launch(viewModelScope, MoviesExceptionHandler(this, 1), null, PlaylistItemsPageLoader(this, playList, null), 2)
        }
    }

    var query: String? = null
}
