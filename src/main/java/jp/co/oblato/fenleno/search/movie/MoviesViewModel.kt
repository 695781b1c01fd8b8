/*
 * Holds the movie search screen's state and starts its three page loads. Each load runs as a
 * separate coroutine in viewModelScope, receives this view model and gets its own
 * MoviesExceptionHandler. Construction starts the playlist page load, and later loads come from
 * the screen through the action wrappers, which call back into the load methods. No job is kept,
 * so a new load never cancels one that is still running.
 */
package jp.co.oblato.fenleno.search.movie

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.movies.MovieListPageLoader
import app.movies.MoviesExceptionHandler
import app.movies.MoviesUiState
import app.movies.MoviesViewModelAction
import app.movies.MovieTypeFilter
import app.movies.SetMoviesTypeFunction
import app.movies.PlaylistItemsPageLoader
import app.movies.PlaylistPageLoader
import app.movies.PlaylistsType
import app.repository.MovieRepository
import app.repository.PlaylistRepository
import kotlinx.coroutines.launch

class MoviesViewModel(movieRepository: MovieRepository, playlistRepository: PlaylistRepository) :
    ViewModel() {
    /**
     * Kept on the view model, which every loader receives, rather than in the ui state.
     */
    var nextPageToken: String? = null

    val movieRepository = movieRepository

    val playlistRepository = playlistRepository

    val mutableUiState = mutableStateOf(MoviesUiState(null, 31))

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
        // Reading the type into a local lets the smart cast hold inside the coroutine; any other
        // type, or null, launches nothing.
        if (playList is PlaylistsType){
            viewModelScope.launch(MoviesExceptionHandler(this, 1)) { PlaylistItemsPageLoader(this@MoviesViewModel, playList).load() }
        }
    }

    var query: String? = null

    // The screen's actions: the chips pick a type, scroll to their end and retry; the list retries.
    fun setMoviesType(type: MovieTypeFilter) = SetMoviesTypeFunction(this)(type)

    /**
     * Each action is built fresh and invoked at once, so nothing is kept between calls.
     */
    fun fetchMoreMovieTypes() = MoviesViewModelAction(this, 5)()

    fun refreshMoviesType() = MoviesViewModelAction(this, 2)()

    fun refresh() = MoviesViewModelAction(this, 3)()

    // The loads under the names the actions use: playlists, the uploaded movies, a playlist's movies.
    fun getMyPlaylists() = loadMovies()

    fun loadUploadedMovies() = loadMoreMovies()

    fun loadPlaylistMovies() = loadNextPage()
}
