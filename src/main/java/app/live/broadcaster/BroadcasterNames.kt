package app.live.broadcaster

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.agora.AgoraPlayer
import app.iot.NtpClock
import app.venue.AudioConfig
import app.venue.VenueType
import dalnobex.LiveRole
import dalnobex.runTimerTicker
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.live.event.LiveEvent
import jp.co.oblato.fenleno.live.service.AgoraService
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import app.preferences.PreferencesRepository

// The broadcaster's observer callbacks (BroadcasterCallback, AudioParamUpdater) read the view
// models under these names; each is the member named beside it.

var BroadcasterViewModel.eventCallback: Function1<*, *>?
    get() = frameListener
    set(value) { frameListener = value }

/** Where the BGM is downloaded to (CollectSongLyricsJob). */
val BroadcasterViewModel.fileCache get() = songRepository

fun BroadcasterViewModel.startAudioSession() = startRecording()

val BroadcasterViewModel.isControlsVisible: MutableLiveData<Any?> get() = controlsVisible

/** An incoming event from the live's channel is applied to the local playback. */
fun BroadcasterViewModel.sendEvent(event: LiveEvent) = handleEvent(event)

var BroadcasterViewModel.isDucking: Boolean
    get() = micDucked
    set(value) { micDucked = value }

/** The mic volume, ducked while a movie plays (see setMicVolume). */
fun BroadcasterViewModel.setVolume(volume: Float) = setMicVolume(volume)

fun BroadcasterViewModel.setPlaybackError(error: Throwable?) = onSingError(error)

fun BroadcasterViewModel.setBgmPlaying(playing: Boolean) { bgmPlaying = playing }

var BroadcasterViewModel.isGuideEnabled: Boolean
    get() = guideEnabled
    set(value) { guideEnabled = value }

fun BroadcasterViewModel.setEchobackEnabled(enabled: Boolean) = setBgmAudible(enabled)

/** The owner keeps broadcasting when a match ends: the BGM paused for the match plays again. */
fun BroadcasterViewModel.resumeBroadcast() = resumeBgm(false)

val BroadcasterViewModel.pitchChangeEvent: MutableLiveData<LiveEvent> get() = playEvent

val BroadcasterViewModel.startPlaybackEvent get() = pendingStartEvent

val BroadcasterViewModel.progressSeconds get() = positionSeconds

val BroadcasterViewModel.clock: NtpClock get() = ntpClock

fun NtpClock.now() = currentTimeMillis()

var BroadcasterViewModel.bgmVolume: Float
    get() = syncSpeed
    set(value) { syncSpeed = value }

var LiveViewModel.countdownTime: Long?
    get() = startTimeMillis
    set(value) { startTimeMillis = value }

val LiveViewModel.countdownJob get() = subscription

val LiveViewModel.moviePlaybackController get() = playbackController

/** The live's timer: counts down to the live's end time (see runTimerTicker). */
fun CountdownJob(model: LiveViewModel): suspend CoroutineScope.() -> Unit = { runTimerTicker(model) }

fun AgoraPlayer.setDucking(ducked: Boolean) = setDucked(ducked)

var AgoraPlayer.remoteVolume: Float
    get() = baseVolume
    set(value) { baseVolume = value }

val AgoraPlayer.isDucked get() = ducked

@Suppress("UNCHECKED_CAST")
val AudioSettingsViewModel.tempo get() = speed as MutableLiveData<Float>

@Suppress("UNCHECKED_CAST")
val AudioSettingsViewModel.effect get() = selectedDevice as MutableLiveData<VenueType>

@Suppress("UNCHECKED_CAST")
val AudioSettingsViewModel.effectIntensity get() = selectedItem as MutableLiveData<Float>

// MatchStateHandler's names.

fun BroadcasterFragment.clearMatchState() = dismissBroadcasterDialog()

var LiveViewModel.matchEndAtMs: Long?
    get() = endTimeMillis
    set(value) { endTimeMillis = value }

/** The live's owner. */
val LiveViewModel.user get() = userDetail

/** The signed-in account: the host when it owns the live. */
fun LiveViewModel.hostUserId() = currentUserId

fun LiveViewModel.changeRole(role: LiveRole) = switchRole(role)

fun AgoraService.client() = player

/** The match's end counts down on the live's timer, restarted so it reads the new end time. */
fun LiveViewModel.startMatchTimer() {
    subscription?.cancel()
    viewModelScope.launch(block = CountdownJob(this))
}

/** Frames pushed to the channel come from the mixer, at its rate. */
val AgoraPlayer.sampleRate get() = AudioConfig.sampleRate

/** The BGM song chosen last time (PreferencesRepository.bgmSongIdKey), or null. */
suspend fun loadSelectedBgmId(model: BroadcasterViewModel): Int? =
    model.dataStore.dataStore.data.first()[PreferencesRepository.bgmSongIdKey]

/** The broadcaster's button that opens song selection (the overlay's primary button). */
val app.binding4.LiveOverlayBinding.songSelectionButton get() = primaryButton
