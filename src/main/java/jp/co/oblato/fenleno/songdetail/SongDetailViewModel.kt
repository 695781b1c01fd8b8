package jp.co.oblato.fenleno.songdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.repository.MovieRepository
import app.repository.SongRepository
import app.songdetail.SongDetailExceptionHandler
import app.songdetail.SongDetailUiState
import app.songdetail.fetchFavoriteState
import app.songdetail.loadLyrics
import app.songdetail.loadMovies
import app.songdetail.toggleFavorite
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.Event
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Song
import app.navigation.CoreNavigator

class SongDetailViewModel(
    private val coreNavigator: CoreNavigator,
    private val account: Account,
    val moviesApiClient: MovieRepository,
    val songRepository: SongRepository
) : ViewModel() {
    /**
     * Starts with no error, an empty movie list and a Loading page state.
     */
    @JvmField val uiStateFlow = MutableStateFlow(SongDetailUiState(null, emptyList<Any>(), PagingLoadState.Loading))
    val uiState: SongDetailUiState get() = uiStateFlow.value
    @JvmField val errorEvent = Event<Boolean>()

    @JvmField val song = MutableStateFlow<Song?>(null)
    @JvmField val isFavorite = MutableStateFlow(false)
    @JvmField val isFavoriteEnabled = MutableStateFlow(false)
    /** The "live with movie" check box; also set from a deep link's query. */
    @JvmField val isLiveWithMovieEnabled = MutableStateFlow(false)
    @JvmField val movieCount = MutableStateFlow(0)

    var songId: Int? = null
    /** Query parameters of the deep link that opened the page, sent with the first movie page. */
    val queryParams = LinkedHashMap<String, String>()
    var nextPageUrl: String? = null

    private var loadMoviesJob: Job? = null

    /**
     * Cancelling the previous job first means only the latest movie load can still update state.
     */
    fun loadMovies() {
        loadMoviesJob?.cancel()
        loadMoviesJob = viewModelScope.launch(SongDetailExceptionHandler(this, 0)) { loadMovies(this@SongDetailViewModel) }
    }

    /** Fetches the song (with its lyrics) of songId. Does nothing while songId is null. */
    fun loadSong() {
        val id = songId ?: return
        viewModelScope.launch(SongDetailExceptionHandler(this, 1)) { loadLyrics(this@SongDetailViewModel, id) }
    }

    fun loadFavoriteState() {
        val id = songId ?: return
        viewModelScope.launch(SongDetailExceptionHandler(this, 3)) { fetchFavoriteState(this@SongDetailViewModel, id) }
    }

    fun toggleFavorite() {
        val id = songId ?: return
        viewModelScope.launch(SongDetailExceptionHandler(this, 2)) { toggleFavorite(this@SongDetailViewModel, id) }
    }
}
