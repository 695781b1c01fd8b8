package jp.co.oblato.fenleno.songdetail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import kotlinx.coroutines.Job
import app.repository.MovieRepository
import app.repository.SongRepository
import app.songdetail.FetchFavoriteStateCoroutine
import app.songdetail.LoadLyricsCoroutine
import app.songdetail.LoadMoviesCoroutine
import app.songdetail.SongDetailExceptionHandler
import app.songdetail.SongDetailUiState
import com.google.android.play.core.appupdate.c
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.navigation.CoreNavigator

class SongDetailViewModel(
    private val coreNavigator: CoreNavigator,
    private val account: Account,
    private val movieRepository: MovieRepository,
    private val songRepository: SongRepository
) : ViewModel() {
    /**
     * Starts with no song, an empty movie list and a Loading page state.
     */
    val uiState = mutableStateOf(SongDetailUiState(null, emptyList(), PagingLoadState.Loading))
    
    val lyricsState = c.a(null)
    val pageIndex = c.a(0)
    val isFavorite = c.a(false)
    val isLoadingLyrics = c.a(false)
    val isLoadingFavorite = c.a(false)
    
    private var loadMoviesJob: Job? = null
    
    private var songId: Int? = null
    private var query: String? = null
    
    private val cache = LinkedHashMap<Any, Any>()

    fun currentUiState(): SongDetailUiState = uiState.value
    
    /**
     * Cancelling the previous job first means only the latest movie load can still update state.
     */
    fun loadMovies() {
        loadMoviesJob?.cancel()
        loadMoviesJob = CoroutineLauncher.launch(
            viewModelScope = viewModelScope,
            exceptionHandler = SongDetailExceptionHandler(this, 0),
            task = LoadMoviesCoroutine(this)
        )
    }

    fun loadLyrics() {
        // Does nothing while songId is null.
        songId?.let {
            CoroutineLauncher.launch(
                viewModelScope = viewModelScope,
                exceptionHandler = SongDetailExceptionHandler(this, 1),
                task = LoadLyricsCoroutine(this, it)
            )
        }
    }
    
    fun loadFavoriteState() {
        // Does nothing while songId is null.
        songId?.let {
            CoroutineLauncher.launch(
                viewModelScope = viewModelScope,
                exceptionHandler = SongDetailExceptionHandler(this, 3),
                task = FetchFavoriteStateCoroutine(this, it)
            )
        }
    }
}
