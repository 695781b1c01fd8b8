package moviedetail

import android.graphics.Bitmap
import app.event.CachedMovie
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.PrivateProfile

/** The state before anything is loaded: every default of the defaults constructor. */
fun MovieDetailUiState(): MovieDetailUiState = MovieDetailUiState(null, null, null, 0x17D0)

/** The named-argument copy of MovieDetailUiState (a Java class), for its Kotlin callers. */
fun MovieDetailUiState.copy(
    isAudioOnly: Boolean = this.isAudioOnly,
    artwork: Bitmap? = this.artwork,
    artworkPositionMillis: Long = this.artworkPositionMillis,
    isUntitled: Boolean = this.isUntitled,
    title: String = this.title,
    isTitleValid: Boolean = this.isTitleValid,
    artistName: String = this.artistName,
    tags: List<String> = this.tags,
    loadState: LoadState = this.loadState,
    recommendedTags: List<String> = this.recommendedTags,
    isPublic: Boolean = this.isPublic,
    isPublishProcessing: Boolean = this.isPublishProcessing,
    addSongToFavorites: Boolean = this.addSongToFavorites,
    isPinned: Boolean = this.isPinned,
    eventTitle: String? = this.eventTitle,
    eventId: Int? = this.eventId,
    actionButtonEnabled: Boolean = this.actionButtonEnabled,
    pinConfirmationDialog: Unit? = this.pinConfirmationDialog,
    deleteDialog: Unit? = this.deleteDialog,
    privateMovieLimitExceeded: PrivateProfile? = this.privateMovieLimitExceeded,
    postCompletedEvent: CachedMovie? = this.postCompletedEvent,
    updateCompletedEvent: Unit? = this.updateCompletedEvent,
    deleteCompletedEvent: Unit? = this.deleteCompletedEvent,
    tagsCountError: Unit? = this.tagsCountError,
    error: Throwable? = this.error,
) = MovieDetailUiState(
    isAudioOnly, artwork, artworkPositionMillis, isUntitled, title, isTitleValid, artistName, tags, loadState,
    recommendedTags, isPublic, isPublishProcessing, addSongToFavorites, isPinned, eventTitle, eventId,
    actionButtonEnabled, pinConfirmationDialog, deleteDialog, privateMovieLimitExceeded, postCompletedEvent,
    updateCompletedEvent, deleteCompletedEvent, tagsCountError, error,
)
