/*
 * Tracks one user's uploaded movies and live archives as two tabs, along with movies cached on the
 * device and unread-comment badges. The init block reads the route's user_id to decide whether
 * these are the signed-in user's contents and whether anything can load. loadUploadedContents
 * starts the first load, and reloadByContentType fetches more for the selected tab. Each delete
 * first stores a dialog value, and its confirm method does the work. Every launch uses
 * UploadedContentsExceptionHandler with a different number per operation. Companion extensions
 * rebuild the badges and split server movies from local ones.
 */
package jp.co.oblato.fenleno.profile.uploadedcontent

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import profile.uploadedcontent.ui.ObserveCachedMoviesCoroutine
import profile.uploadedcontent.ui.ObserveContentsFlowCoroutine
import profile.uploadedcontent.ui.ObserveLiveArchivesCoroutine
import app.event.CachedMovie
import app.event.Dimensions
import app.event2.EventEmitter
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.repository.LiveRepository
import app.repository.MovieRepository
import profile.uploadedcontent.ui.ContentsKind
import profile.uploadedcontent.ui.LoadLiveArchivesAction
import profile.uploadedcontent.ui.LoadMoviesAction
import profile.uploadedcontent.ui.UploadedContentsExceptionHandler
import profile.uploadedcontent.ui.copy
import profile.uploadedcontent.ui.UploadedContentsPageLoader
import profile.uploadedcontent.ui.UploadedContentsUiState

class UploadedContentsViewModel(
    val savedStateHandle: SavedStateHandle,
    val account: Account,
    val eventBus: EventEmitter,
    val contentRepository: MovieRepository,
    val liveRepository: LiveRepository
) : ViewModel() {
    /**
     * Passed to LoadMoviesAction; while null, the movie tab cannot load more.
     */
    var movieId: String? = null
    /**
     * Passed to LoadLiveArchivesAction; while null, the live archive tab cannot load more.
     */
    var lorneMexId: String? = null
    val state = mutableStateOf(UploadedContentsUiState())
    var isLoadingMovies = false
    var isLoadingLiveArchives = false
    /**
     * Matched in updateCommentFlags: each entry's width is compared with a movie id, and its
     * height with that movie's latestCommentId.
     */
    var latestComments: List<Dimensions> = emptyList()
    /** Set on the first resume, so the contents load once per view model; later starts reload. */
    var hasLoaded = false
    var hasStarted = false

    init {
        // No id or a negative id counts as the signed-in user's own contents and marks the movies
        // as fully loaded. A non-negative id starts in Loading, with isMe true only when it
        // matches the account.
        val routeUserId = savedStateHandle.get<Int>("user_id")
        state.value = state.value.copy(
            isMe = routeUserId == null || routeUserId < 0 || routeUserId == account.userId,
            moviesLoadState = when (routeUserId) {
                null, in (Int.MIN_VALUE..-1) -> PagingLoadState.NotLoading(true)
                else -> PagingLoadState.Loading
            }
        )
    }

    val uiState: UploadedContentsUiState
        get() = state.value

    fun loadUploadedContents() {
        // Without the argument nothing changes. A negative id repeats the init block's fully
        // loaded state instead of loading.
        val userID = savedStateHandle.get<Int>("user_id") ?: return
        if (userID < 0) {
            state.value = state.value.copy(moviesLoadState = PagingLoadState.NotLoading(true))
            return
        }
        // The loader receives this view model, the user id and the launched coroutine's scope.
        viewModelScope.launch(UploadedContentsExceptionHandler(this, 2)) { UploadedContentsPageLoader(this@UploadedContentsViewModel, userID).load(this) }
    }

    fun reloadByContentType() {
        // Other content kinds load nothing.
        when (state.value.selectedContentsType) {
            ContentsKind.MOVIE -> {
                val movieId = movieId ?: return
                viewModelScope.launch(UploadedContentsExceptionHandler(this@UploadedContentsViewModel, 4)) { LoadMoviesAction(this@UploadedContentsViewModel, movieId).invoke() }
            }
            ContentsKind.LIVE_ARCHIVE -> {
                val lorneMexId = lorneMexId ?: return
                viewModelScope.launch(UploadedContentsExceptionHandler(this@UploadedContentsViewModel, 3)) { LoadLiveArchivesAction(this@UploadedContentsViewModel, lorneMexId).invoke() }
            }
            else -> Unit
        }
    }

    /** On the signed-in user's own contents: device-saved movies, comment badges and refreshes. */
    suspend fun onOwnContentsShown() = coroutineScope {
        // The three observers run together as children, so this call suspends until all of them
        // finish or the caller's scope is cancelled.
        launch { ObserveContentsFlowCoroutine(this@UploadedContentsViewModel).invoke(this) }
        launch { ObserveCachedMoviesCoroutine(this@UploadedContentsViewModel).invoke(this) }
        launch { ObserveLiveArchivesCoroutine(this@UploadedContentsViewModel).invoke(this) }
    }

    fun selectContentsType(kind: ContentsKind) {
        state.value = state.value.copy(selectedContentsType = kind)
    }

    /** Asks for confirmation first; the dialog calls [confirmDeleteMovie]. */
    fun deleteMovie(movie: MovieUiModel) {
        state.value = state.value.copy(deleteMovieDialog = movie)
    }

    fun confirmDeleteMovie(movie: MovieUiModel) {
        // The movie leaves the list only after the repository call returns. If it throws, the list
        // stays as it was and the handler receives the exception. The count is kept at zero or
        // above.
        viewModelScope.launch(UploadedContentsExceptionHandler(this, 0)) {
            contentRepository.deleteMovie(movie.id)
            state.value = state.value.copy(
                movies = state.value.movies.filter { it.id != movie.id },
                moviesCount = maxOf(0, state.value.moviesCount - 1),
            )
        }
    }

    /** Asks for confirmation first; the dialog calls [confirmDeleteLocalMovie]. */
    fun deleteLocalMovie(movie: CachedMovie) {
        state.value = state.value.copy(deleteLocalMovieDialog = movie)
    }

    fun confirmDeleteLocalMovie(movie: CachedMovie) {
        viewModelScope.launch(UploadedContentsExceptionHandler(this, 1)) {
            contentRepository.deleteLocalFiles(movie)
            // Matches by identity, so only this exact instance is removed and an equal copy would
            // stay.
            state.value = state.value.copy(localMovies = state.value.localMovies.filter { it !== movie })
        }
    }

    /** A tapped local movie is handed to the screen, which starts its upload. */
    fun uploadLocalMovie(movie: CachedMovie) {
        state.value = state.value.copy(uploadMovieEvent = movie)
    }

    /** The next page of the shown tab, unless one is loading or the last page is in. */
    fun loadNext() {
        // For example, on the live archive tab NotLoading(false) loads more, while Loading, Error
        // or NotLoading(true) does nothing.
        val loadState = when (state.value.selectedContentsType) {
            ContentsKind.LIVE_ARCHIVE -> state.value.liveArchivesLoadState
            else -> state.value.moviesLoadState
        }
        if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) reloadByContentType()
    }

    /** A failed first load starts over; a failed page is asked for again. */
    fun retry() {
        // With both lists empty, the whole first load runs again.
        if (state.value.movies.isEmpty() && state.value.liveArchives.isEmpty()) loadUploadedContents() else reloadByContentType()
    }

    companion object {
        @JvmStatic
        fun UploadedContentsViewModel.updateCommentFlags() {
            // For example, with latestCommentId 10, a matching entry whose height is 8 or no entry
            // at all shows the badge, height 10 hides it, and a movie with no latestCommentId
            // never shows one.
            val updatedMovies = state.value.movies.map { movie ->
                val latestCommentId = movie.latestCommentId
                val dimension = latestComments.find { it.width == movie.id }
                val dimensionId = dimension?.height
                movie.copy(
                    unreadBadgeVisible = latestCommentId != null &&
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
            // For example, a movie A that is not uploaded and has a local copy whose response id
            // is A is dropped while the local copy stays. An uploaded movie B drops its local
            // copy. The defaults reuse the current state.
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
