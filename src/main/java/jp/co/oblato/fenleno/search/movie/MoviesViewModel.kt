package jp.co.oblato.fenleno.search.movie

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.movies.MovieListPageLoader
import app.movies.MoviesExceptionHandler
import app.movies.MoviesUiState
import app.movies.PlaylistItemsPageLoader
import app.movies.PlaylistPageLoader
import app.movies.PlaylistsType
import app.repository.MovieRepository
import app.repository.PlaylistRepository
import kotlinx.coroutines.launch

class MoviesViewModel(movieRepository: MovieRepository, playlistRepository: PlaylistRepository) :
    ViewModel() {
    var nextPageToken: String? = null

    val movieRepository = movieRepository

    val playlistRepository = playlistRepository

    val mutableUiState = mutableStateOf(MoviesUiState(null, 31))

    /**
     * Loading starts at construction, so the first playlist page is requested before any screen
     * reads uiState.
     */
    init {
        loadMovies()
    }

    val uiState: MoviesUiState
        get() = mutableUiState.value

    fun loadMovies() {
        viewModelScope.launch(MoviesExceptionHandler(this, 0)) { PlaylistPageLoader(this@MoviesViewModel).load() }
    }

    fun loadMoreMovies() {
        viewModelScope.launch(MoviesExceptionHandler(this, 2)) { MovieListPageLoader(this@MoviesViewModel).load() }
    }

    fun loadNextPage() {
        val playList = uiState.moviesType
        // Next-page loading applies only when the current moviesType is a PlaylistsType; for any
        // other type this call does nothing.
        if (playList is PlaylistsType){
            viewModelScope.launch(MoviesExceptionHandler(this, 1)) { PlaylistItemsPageLoader(this@MoviesViewModel, playList).load() }
        }
    }

    var query: String? = null
}
