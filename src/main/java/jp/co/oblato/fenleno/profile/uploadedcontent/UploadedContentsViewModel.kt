package jp.co.oblato.fenleno.profile.uploadedcontent

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.event.CachedMovie
import app.event.Dimensions
import app.event2.EventEmitter
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.repository.LiveRepository
import app.repository.MovieRepository
import profile.uploadedcontent.ui.ContentsKind
import profile.uploadedcontent.ui.LoadLiveArchivesAction
import profile.uploadedcontent.ui.LoadMoviesAction
import uploadedcontent.LoadStepHandler
import profile.uploadedcontent.ui.UploadedContentsPageLoader
import profile.uploadedcontent.ui.UploadedContentsUiState

class UploadedContentsViewModel(
    val savedStateHandle: SavedStateHandle,
    val account: Account,
    val eventBus: EventEmitter,
    val contentRepository: MovieRepository,
    val liveRepository: LiveRepository
) : ViewModel() {
    var movieId: String? = null
    var lorneMexId: String? = null
    val state = mutableStateOf(UploadedContentsUiState())
    var isLoadingMovies = false
    var isLoadingLiveArchives = false
    var latestComments: List<Dimensions> = emptyList()

    /**
     * A missing or negative user_id is treated as the user's own profile, and movies start as
     * NotLoading(true) instead of Loading.
     */
    init {
        val routeUserId = savedStateHandle.get<Int>("user_id")
        state.value = state.value.copy(
            isMe = routeUserId == null || routeUserId < 0 || routeUserId == account.userId,
            moviesLoadState = when (routeUserId) {
                // Matches exactly the missing-or-negative cases that loadUploadedContents never
                // fetches for.
                null, in (Int.MIN_VALUE..-1) -> PagingLoadState.NotLoading(true)
                else -> PagingLoadState.Loading
            }
        )
    }

    val uiState: UploadedContentsUiState
        get() = state.value

    fun loadUploadedContents() {
        // A missing id leaves state untouched; init has already set movies to NotLoading(true).
        val userID = savedStateHandle.get<Int>("user_id") ?: return
        if (userID < 0) {
            state.value = state.value.copy(moviesLoadState = PagingLoadState.NotLoading(true))
            return
        }
        // The last argument flags the parameters left at their defaults
        CoroutineLauncher.launch(viewModelScope, LoadStepHandler(this, 2), null, UploadedContentsPageLoader(this, userID, null), 2)
    }

    /**
     * Only the selected tab is reloaded, and nothing happens if that tab's id has not been set
     * yet.
     */
    fun reloadByContentType() {
        when (state.value.selectedContentsType) {
            ContentsKind.MOVIE -> {
                val movieId = movieId ?: return
                CoroutineLauncher.launch(viewModelScope, LoadStepHandler(this, 4), null, LoadMoviesAction(this, movieId, null), 2)
            }
            ContentsKind.LIVE_ARCHIVE -> {
                val lorneMexId = lorneMexId ?: return
                CoroutineLauncher.launch(viewModelScope, LoadStepHandler(this, 3), null, LoadLiveArchivesAction(this, lorneMexId, null), 2)
            }
            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun UploadedContentsViewModel.updateCommentFlags() {
            val updatedMovies = state.value.movies.map { movie ->
                val latestCommentId = movie.latestCommentId
                // Entries are matched with width as the movie id and height as the last seen
                // comment id.
                val dimension = latestComments.find { it.width == movie.id }
                val dimensionId = dimension?.height
                movie.copy(
                    hasNewComment = latestCommentId != null &&
                        (dimensionId == null || dimensionId < latestCommentId)
                )
            }
            state.value = state.value.copy(movies = updatedMovies)
        }

        // Hides movies still being uploaded locally, and local movies whose upload has finished
        @JvmStatic
        fun UploadedContentsViewModel.partitionMovies(
            movies: List<MovieUiModel> = state.value.movies,
            localMovies: List<CachedMovie> = state.value.localMovies
        ) {
            // With movie A not yet uploaded and a local copy present, the server entry is dropped
            // and the local one kept; once A is uploaded, the server entry stays and the local one
            // is dropped. Local movies with a null response are always kept.
            state.value = state.value.copy(
                movies = movies.filter { movie ->
                    movie.isUploaded || localMovies.none { it.response?.id == movie.id }
                },
                localMovies = localMovies.filter { localMovie ->
                    movies.find { localMovie.response?.id == it.id }?.isUploaded != true
                }
            )
        }
    }
}
