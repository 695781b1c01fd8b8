/*
 * Keeps the editable state of a movie detail screen in a Compose state, seeded from the
 * saved-state argument "action". That argument is either a PostRequest carrying a localMovie or a
 * MovieUpdate carrying a movie. init copies the known fields into the state, then launches
 * loadThumbnail and startObserving. Every setter replaces the state with a copy and then calls
 * updateSaveEnabled, which recomputes actionButtonEnabled by comparing the state with the action.
 */
package jp.co.oblato.fenleno.moviedetail

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import moviedetail.MovieDetailExceptionHandler
import moviedetail.MovieDetailLoader
import moviedetail.MovieDetailUiState
import moviedetail.copy
import moviedetail.MovieEvent
import moviedetail.MovieUpdate
import moviedetail.PostRequest
import moviedetail.loadThumbnail
import moviedetail.UploadMovieThumbnailCoroutine
import app.repository.AccountRepository
import app.repository.MovieRepository
import app.repository.SongRepository

@HiltViewModel
class MovieDetailViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val movieRepository: MovieRepository,
    val accountRepository: AccountRepository,
    val playbackRepository: SongRepository
) : ViewModel() {

    /**
     * The !! throws when the argument is absent, so the view model cannot be built without an
     * action.
     */
    val action =  savedStateHandle.get<MovieEvent>("action")!!

    /**
     * Updates always put in a new value made by copy, and replacing the value is what lets Compose
     * readers of state recompose.
     */
    @JvmField val state = mutableStateOf(MovieDetailUiState())
    @get:JvmName("currentUiState")
    val uiState: MovieDetailUiState get() = state.value

    @JvmField var isRequestPending = false
    @JvmField var isBusy = false

    init {
        when (action) {
            is PostRequest -> {
                val cachedMovie = action.localMovie
                val cachedAudio = cachedMovie.videoFilePath == null

                state.value = getUiState().copy(
                    isAudioOnly = cachedAudio,
                    artistName = cachedMovie.artistName
                )
            }

            is MovieUpdate -> {
                val movie = action.movie
                val isVideo = !movie.isAudioOnly

                // Tags, isPublic and isPinned start equal to the movie's, so updateSaveEnabled
                // finds no change in them until they are edited.
                state.value = getUiState().copy(
                    isAudioOnly = !isVideo,
                    artistName = movie.artistName,
                    tags = movie.tags,
                    isPublic = movie.isPublic,
                    isPinned = movie.isPinned,
                    isPublishProcessing = movie.isPublishProcessing,
                )
            }
            else->{}
        }
        viewModelScope.launch { loadThumbnail(this@MovieDetailViewModel) }
        startObserving()
    }

    fun getUiState(): MovieDetailUiState {
        return state.value
    }

    fun hasTagChanges(): Boolean {
        return action is MovieUpdate &&
                action.movie.tags != getUiState().tags
    }

    fun hasTitleChanges(): Boolean {
        return action is MovieUpdate &&
                action.movie.title != getUiState().title
    }

    fun startObserving() {
        viewModelScope.launch(
            context =  MovieDetailExceptionHandler(this@MovieDetailViewModel, 1),
            block = { MovieDetailLoader(this@MovieDetailViewModel).run { load() } },
        )
    }

    fun saveChanges() {
        // Any other action throws IllegalArgumentException. The title is written into the action's
        // own localMovie before the upload coroutine receives it.
        require(action is PostRequest)
        val localMovie = action.localMovie.also {
            it.songTitle = getUiState().title
        }
        viewModelScope.launch(
            context = MovieDetailExceptionHandler(this@MovieDetailViewModel, 3),
            block = { UploadMovieThumbnailCoroutine(this@MovieDetailViewModel, localMovie)() }
        )
    }

    fun setPinned(state: Boolean) {
        this.state.value = getUiState().copy(isPinned = state)
        updateSaveEnabled()
    }

    fun setTitle(title: String) {
        // Only the trimmed length is checked against 1 to 50, and the untrimmed text is stored. "
        // ab " is valid and kept with its spaces, while "   " gives a length of 0 and is invalid.
        val length = title.trim().length
        this.state.value = getUiState().copy(
            isTitleValid = 1 <= length && length <= 50,
            title = title
        )
        updateSaveEnabled()
    }

    /**
     * For a PostRequest, an untitled state with an invalid title gives false, and an eventId makes
     * the result follow isPublic; otherwise it is true. For other actions, either flag or a change
     * to tags, isPublic, isPinned or a valid changed title makes it true.
     */
    fun updateSaveEnabled() {
        val hasChanged =
            if (action is PostRequest) {
                val isChangedReplyTitle = getUiState().isUntitled
                val isInputValid = getUiState().isTitleValid

                if (isChangedReplyTitle && isInputValid.not()) {
                    false
                } else if (getUiState().eventId != null) {
                    getUiState().isPublic
                } else true
            } else {
                isBusy || hasTagChanges() ||
                        (action is MovieUpdate && action.movie.isPublic != getUiState().isPublic) ||
                        (action is MovieUpdate && action.movie.isPinned != getUiState().isPinned) ||
                        (!(!hasTitleChanges() || !getUiState().isTitleValid)) ||
                        isRequestPending
            }

        // With an eventId, the button also needs isPublic. For example, a MovieUpdate that only
        // toggles isPinned enables it when eventId is null, but not when eventId is set and
        // isPublic is false.
        state.value = getUiState().copy(
            actionButtonEnabled = if (getUiState().eventId != null) {
                hasChanged && getUiState().isPublic
            } else {
                hasChanged
            }
        )
    }
}
