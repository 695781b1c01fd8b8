/*
 * Gives the Java state classes a Kotlin copy with named arguments: each parameter defaults to the
 * receiver's current value, and all of them are passed positionally to the constructor. The
 * argument order must follow the constructor's parameter order. Swapping two of the same type,
 * such as title and prize or two of the Unit? dialog flags, still compiles but moves values
 * between fields.
 */
package app.editevent

import android.net.Uri
import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.data.entity.response.CompactGroup

/** The named-argument copies of EventUiModel and EditEventUiState (Java classes), for their Kotlin callers. */
fun EventUiModel.copy(
    eventId: Int = this.eventId,
    imageUri: Uri? = this.imageUri,
    title: String = this.title,
    holdingPeriod: LongRange? = this.holdingPeriod,
    judgeAt: Long? = this.judgeAt,
    prize: String = this.prize,
    requiresVideo: Boolean = this.requiresVideo,
    songs: List<SongUiModel> = this.songs,
    judgement: String = this.judgement,
    description: String = this.description,
    group: CompactGroup? = this.group,
    isActive: Boolean = this.isActive,
    isImageGiven: Boolean = this.isImageGiven,
    eventHoldingStatus: EventHoldingStatus = this.eventHoldingStatus,
) = EventUiModel(
    eventId, imageUri, title, holdingPeriod, judgeAt, prize, requiresVideo, songs, judgement, description, group,
    isActive, isImageGiven, eventHoldingStatus,
)

/**
 * Omitting a parameter keeps its value, while passing null clears it: copy(deleteState =
 * LoadState.LOADING, deleteEventDialog = null) keeps the other ten fields and hides the delete
 * dialog.
 */
fun EditEventUiState.copy(
    event: EventUiModel = this.event,
    eventRanking: List<*> = this.eventRanking,
    movies: List<*> = this.movies,
    deleteEventDialog: Unit? = this.deleteEventDialog,
    holdingPeriodDialog: Unit? = this.holdingPeriodDialog,
    judgeAtDialog: Unit? = this.judgeAtDialog,
    loadState: LoadState = this.loadState,
    moviesLoadState: PagingLoadState = this.moviesLoadState,
    moviesRefreshing: Boolean = this.moviesRefreshing,
    updateState: LoadState? = this.updateState,
    deleteState: LoadState? = this.deleteState,
    error: Throwable? = this.error,
) = EditEventUiState(
    event, eventRanking, movies, deleteEventDialog, holdingPeriodDialog, judgeAtDialog, loadState, moviesLoadState,
    moviesRefreshing, updateState, deleteState, error,
)
