package app.audience

import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import jp.co.oblato.fenleno.live.event.LiveEvent
import jp.co.oblato.fenleno.live.service.AgoraService
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import movie.ui.postComment

// The viewer's observer (AudienceEventHandler) reads the view model under these names; each is
// the member or coroutine named beside it.

fun AudienceViewModel.onEventLog(event: LiveEvent) = onLiveEvent(event)

/**
 * The viewer's second observer of live events: the topic's events come through onLeaveRequest alone, whose
 * observer handles each once, so this one is fed none (an Event hands each value to every observer).
 */
val jp.co.oblato.fenleno.live.LiveViewModel.onCloseRequest get() = jp.co.oblato.fenleno.data.entity.Event<LiveEvent>()

/** Fetches the channel credentials of [liveId]; [result] receives them. */
fun AudienceViewModel.fetchCredentials(liveId: Int, result: AudienceEventHandler) = joinMatch(liveId, result)

fun SingMatchAction(model: AudienceViewModel, songId: Int): suspend CoroutineScope.() -> Unit =
    { model.loadSongCoroutine(songId) }

fun SingMatchErrorHandler(songId: Int) = StartSingFailureHandler(songId)

fun AudienceErrorHandler(model: AudienceViewModel, kind: Int) = ViewModelExceptionHandler(model, kind)

fun PollLiveDetailAction(model: AudienceViewModel, liveId: Int): suspend CoroutineScope.() -> Unit =
    { model.pollLiveDetailCoroutine(liveId) }

fun AgoraService.rtcClient() = player

suspend fun AudienceViewModel.clearPreferenceFlagCoroutine() = clearPreferenceFlagJob(this)

/** A match the viewer is not in has started: the match description shows, unless the viewer has turned it off. */
fun MatchStartedAction(model: AudienceViewModel): suspend CoroutineScope.() -> Unit =
    { resetFlagJob(model) }

/** The movie screen's comment form sends through its comments view model. */
val movie.ui.LiveMovieFragment.liveViewModel get() = commentsViewModel

/** Posts the comment typed in the movie screen's form. */
fun jp.co.oblato.fenleno.movie.CommentsViewModel.refresh() {
    viewModelScope.launch { postComment() }
}
