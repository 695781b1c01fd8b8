package app.live.broadcaster

import app.sing.SingAudioMixerListener
import app.sing.SingCountdown
import app.sing.SingElapsedTimer
import app.ui.AnalyticsEvent
import app.ui.AnalyticsTracker
import encoder.AudioEncoder
import encoder.RecordingHandle
import jp.co.oblato.fenleno.sing.SingViewModel
import kotlinx.coroutines.Job

// The sing screen's playback observer (SwitchLambda kind 23) reads SingViewModel under these
// names; each is the member named beside it.

/** Stops a running countdown and clears its text. */
fun SingViewModel.pauseSession() = cancelLoading()

fun SingViewModel.stopSession() = stopRecording()

/** The mixer session that plays the song and records the voice. */
var SingViewModel.player: SingAudioMixerListener?
    get() = audioMixerListener
    set(value) { audioMixerListener = value }

fun SingAudioMixerListener.setSpeed(speed: Float) { playbackSpeed = speed }

val SingAudioMixerListener.speed get() = playbackSpeed

/** Wall-clock time at which playback last started or resumed. */
var SingAudioMixerListener.startedAtMillis: Long
    get() = startTimeMillis
    set(value) { startTimeMillis = value }

/** Playback time played before the last start (the listener's expected-position offset). */
var SingAudioMixerListener.elapsedMillis: Long
    get() = offsetMillis
    set(value) { offsetMillis = value }

/** The playback position the mixer reports (see SingAudioMixerListener). */
val SingViewModel.playbackPosition get() = countdownLive

val SingViewModel.isRecordingStarted get() = isRecordingInProgress()

val SingViewModel.analytics get() = analyticsHelper

fun AnalyticsTracker.track(event: AnalyticsEvent, params: Map<*, *>) = logEvent2(event, params)

var SingViewModel.countDownJob: Job?
    get() = loadJob
    set(value) { loadJob = value }

suspend fun SingViewModel.startCountDown() = SingCountdown(this)()

var SingViewModel.progressJob: Job?
    get() = cleanupJob
    set(value) { cleanupJob = value }

suspend fun SingViewModel.updateProgress() = SingElapsedTimer(this)()

/** The video take's encoder, whose paused spans are left out of the video's timestamps. */
val SingViewModel.videoRecorder get() = recordingHandle

val RecordingHandle.clock: AudioEncoder? get() = encoder

var AudioEncoder.pausedAtNanos: Long
    get() = pauseStartNanos
    set(value) { pauseStartNanos = value }

val SingViewModel.startRecordingEvent get() = recordingStartedEvent

// Kinds 12, 16 and 4.

val jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesActivity.coreNavigator get() = helper

/** What a coin history row's tap opens: the row hands on the id of the user whom the coins went to, and this opens their profile. */
fun app.navigation.CoreNavigator.createMovieIntent(userId: Int) = profileIntent(userId)

/** The list reloads when the screen starts again (see PlaylistsFragment.onStart). */
var jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel.shouldReload: Boolean
    get() = isRefreshing
    set(value) { isRefreshing = value }

val jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel.userId get() = userID

fun jp.co.oblato.fenleno.lornemex.LorneMexActivity.showUserDetail(user: jp.co.oblato.fenleno.data.entity.response.UserDetail) = y(user)
