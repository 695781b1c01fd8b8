/*
 * Dispatches the broadcaster screen's observer callbacks through one function class, with
 * callbackId choosing the branch. Each branch casts the argument to the payload it expects and
 * then acts on the fragment's three view models (broadcaster, live and audio settings). Those
 * actions post LiveData values, drive the audio mixer and player, launch coroutines in the view
 * models' scopes, or navigate. A callback whose id does not match its payload type throws
 * ClassCastException when invoked.
 */
package app.live.broadcaster

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.repository.MergeSuccess
import app.ui.navigateToAction
import app.ui.openAppSettings
import app.ui.showErrorToast
import app.ui.showFragmentToast
import app.ui.showToastRes
import app.dialog2.ApplyAudioSettingsJob
import app.dialog2.AudioSettingsLoadTask
import app.dialog2.AudioSettingsLoader
import app.dialog2.VolumeLoader
import app.dialog2.SaveStringSettingJob
import app.di2.ExceptionLogger as LoggingExceptionHandler
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import jp.co.oblato.fenleno.live.event.ChangePlaybackPitchEvent
import jp.co.oblato.fenleno.live.event.LiveEvent
import jp.co.oblato.fenleno.live.event.PausePlaybackEvent
import jp.co.oblato.fenleno.live.event.StartPlaybackEvent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import dalnobex.LiveRole
import app.coroutine.context.AppUtils
import playback.MovieLoadErrorHandler
import app.venue.VenueType as VoiceEffect

/** Observer callbacks of [BroadcasterFragment]; [callbackId] selects which one this instance runs. */
class BroadcasterCallback(
    val fragment: BroadcasterFragment,
    val callbackId: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Ids 0 to 28 have their own branches; every other id, including negative ones, falls through
     * to the pitch change at the end.
     */
    override fun invoke(p: Any?) {
        when (callbackId) {
            // When every permission is granted, audio IO is initialized and the event callback is
            // set before the session starts, and audio settings are loaded in a coroutine. Only
            // after that does the role switch to broadcaster.
            0 -> {
                val result = p as PermissionResult
                if (result.isGrantedAll()) {
                    val activity = fragment.requireActivity()
                    BroadcasterFragment.applyHeadphoneState(fragment, AppUtils.getHeadphoneState(activity))
                    val model = fragment.broadcasterViewModel
                    val callback = BroadcastFunctionRef(fragment.liveViewModel, 0)
                    model.audioMixer.initAudioIO(true)
                    model.eventCallback = callback
                    model.startAudioSession()
                    val audioSettings = fragment.audioSettingsViewModel
                    audioSettings.viewModelScope.launch(
                        LoggingExceptionHandler(15),
                        block = { AudioSettingsLoader(audioSettings)() },
                    )
                    fragment.liveViewModel.switchRole(LiveRole.BROADCASTER)
                } else {
                    // A permanent denial also opens the app settings. In every denied case the
                    // toast is shown and the activity finishes, and both steps are skipped when
                    // the activity is null.
                    if (result.hasForeverDenied) {
                        fragment.activity?.openAppSettings()
                    }

                    fragment.activity?.let { showToastRes(R.string.error_permissions_denied, it) }
                    fragment.activity?.finish()
                }
            }

            1 -> fragment.broadcasterViewModel.isControlsVisible.postValue(false)
            // Shows the share image and the controls and marks the stream muted; postValue applies
            // the updates later on the main thread.
            2 -> {
                fragment.binding?.shareImage?.visibility = View.VISIBLE
                fragment.broadcasterViewModel.isControlsVisible.postValue(true)
                fragment.broadcasterViewModel.isMuted.postValue(true)
            }

            3 -> {
                // Every event is sent. Only start and pause events also change the visibility of
                // the controls and the play button.
                val event = p as LiveEvent
                val model = fragment.broadcasterViewModel
                model.sendEvent(event)
                if (event is StartPlaybackEvent) {
                    model.isControlsVisible.postValue(false)
                    model.isPlayButtonVisible.postValue(false)
                } else if (event is PausePlaybackEvent) {
                    model.isControlsVisible.postValue(true)
                    model.isPlayButtonVisible.postValue(true)
                }
            }

            4 -> {
                // If userDetail has no value, its id is null, so this branch resumes only when
                // currentUserId is also null.
                if (fragment.liveViewModel.userDetail.value?.id == fragment.liveViewModel.currentUserId) {
                    fragment.broadcasterViewModel.resumeBroadcast()
                } else {
                    fragment.liveViewModel.switchRole(LiveRole.AUDIENCE)
                    fragment.findNavController()
                        .navigateToAction(R.id.action_broadcaster_to_audience, null, null)
                }
            }

            5 -> fragment.handleCloseEvent()
            6 -> {
                fragment.liveViewModel.switchRole(LiveRole.AUDIENCE)
                fragment.findNavController()
                    .navigateToAction(R.id.action_broadcaster_to_audience, null, null)
            }

            7 -> {
                // The new countdown time is stored first, then any job held in countdownJob is
                // cancelled before a new CountdownJob is launched.
                fragment.liveViewModel.countdownTime = p as Long?
                val model = fragment.liveViewModel
                model.countdownJob?.cancel(null)
                model.viewModelScope.launch(block = CountdownJob(model))
            }

            8 -> {
                // Only SUCCESS navigates to the ended screen; a null value or any other state does
                // nothing.
                if ((p as LoadState?) == LoadState.SUCCESS) {
                    fragment.liveViewModel.onVideoToggle.postValue(Unit)
                    fragment.findNavController()
                        .navigateToAction(R.id.action_ended, null, null)
                }
            }

            9 -> {
                // A null song clears all movie state and undoes ducking. The volume is then
                // reapplied: a setting of 10 gives 10 * 0.05 = 0.5.
                if ((p as LyricsSong?) == null) {
                    fragment.liveViewModel.pendingMovie.postValue(null)
                    fragment.liveViewModel.movie.postValue(null)
                    fragment.liveViewModel.movieState.postValue(null)

                    // Clear ducking and update state
                    fragment.liveViewModel.agoraService?.player?.setDucking(false)
                    fragment.broadcasterViewModel.isDucking = false
                    // The cast throws if the volume LiveData holds no value.
                    fragment.broadcasterViewModel.setVolume((fragment.audioSettingsViewModel.volume.value as Float) * 0.05f)
                    fragment.broadcasterViewModel.isMuted.postValue(false)
                }
            }

            10 -> {
                val playbackState = p as PlaybackState?
                if (fragment.broadcasterViewModel.isMuted.value == true) {
                    val isPlaying = playbackState == PlaybackState.PLAYING
                    fragment.liveViewModel.agoraService?.player?.setDucking(isPlaying)
                    fragment.broadcasterViewModel.isDucking = isPlaying
                } else {
                    fragment.liveViewModel.agoraService?.player?.setDucking(false)
                    fragment.broadcasterViewModel.isDucking = false
                }

                // The volume is reapplied after every change to ducking, using the same 0.05 scale
                // as branch 9.
                fragment.broadcasterViewModel.setVolume((fragment.audioSettingsViewModel.volume.value as Float) * 0.05f)

                if (playbackState == PlaybackState.PLAYING) {
                    fragment.liveViewModel.moviePlaybackController?.play()
                } else {
                    fragment.liveViewModel.moviePlaybackController?.pause()
                }
            }

            11 -> fragment.handleBackPressed()
            12 -> {
                // A safe call skips evaluating its arguments, so a null progress throws only when
                // a playback controller exists.
                val progress = p as Int?
                fragment.liveViewModel.moviePlaybackController?.onSongPlaybackProgressChange(progress!!)
            }

            13 -> {
                val mode = (p as Number).toInt()
                // Mode and speed are written only when they differ, so observers see no repeated
                // value.
                if (fragment.audioSettingsViewModel.mode.value != mode) {
                    fragment.audioSettingsViewModel.mode.value = mode
                }
            }

            14 -> {
                val speed = (p as Number).toFloat()
                if (fragment.audioSettingsViewModel.speed.value != speed) {
                    fragment.audioSettingsViewModel.speed.value = speed
                }
            }

            15 -> {
                val value = (p as Number).toInt()
                val model = fragment.audioSettingsViewModel
                model.viewModelScope.launch(block = { VolumeLoader(model, value)() })
            }

            // The payload is a pair of PlaybackMovie and MergeSuccess. When a match is active, the
            // playback error is cleared and a toast is shown instead of loading the movie.
            16 -> {
                val pair = p as Pair<*, *>
                if (fragment.liveViewModel.matchDetail.value != null) {
                    fragment.broadcasterViewModel.setPlaybackError(null)
                    fragment.showFragmentToast(R.string.error_live_with_movie)
                } else {
                    val playbackMovie = pair.first as PlaybackMovie
                    val successMovie = pair.second as MergeSuccess

                    // The video path is set synchronously, while the tempo and the close event are
                    // posted.
                    fragment.liveViewModel.movieState.value = successMovie.videoPath
                    fragment.audioSettingsViewModel.speed.postValue(playbackMovie.getFirstTempo())
                    fragment.audioSettingsViewModel.closeEvent.postValue(0)

                    val model = fragment.broadcasterViewModel
                    val audioPath = successMovie.audioPath
                    val liveId = model.liveId
                    // With no liveId, neither songId nor the preparation job is touched; otherwise
                    // songId is set before the job is launched.
                    if (liveId != null) {
                        model.songId = playbackMovie.song.id
                        model.viewModelScope.launch(
                            MovieLoadErrorHandler(model, playbackMovie),
                            block = PrepareMovieJob(model, audioPath, liveId, playbackMovie, null),
                        )
                    }
                }
            }


            17 -> {
                val key = (p as Number).toInt()
                // Runs only when no movie is loaded. Each of the four settings must be non-null,
                // and a missing one returns from invoke without launching anything.
                if (fragment.liveViewModel.movieState.value == null) {
                    val model = fragment.audioSettingsViewModel
                    val fromIndex = model.mode.value ?: return
                    val speed = model.speed.value ?: return
                    val device = model.selectedDevice.value ?: return
                    val vocalSourceVolume = model.selectedItem.value ?: return

                    model.viewModelScope.launch(
                        LoggingExceptionHandler(19),
                        block = { ApplyAudioSettingsJob(model, key, fromIndex as Int, speed as Float, device as app.venue.VenueType, vocalSourceVolume as Float)() },
                    )
                }
            }

            18 -> {
                // Settings are reloaded only while the selected device is NONE.
                if (fragment.audioSettingsViewModel.selectedDevice.value == VoiceEffect.NONE) {
                    val model = fragment.audioSettingsViewModel
                    model.viewModelScope.launch(LoggingExceptionHandler(16), block = { AudioSettingsLoadTask(model).run() })
                }
            }

            19 -> {
                // The effect name is read before the device is reset to NONE. The reset happens
                // even when no name is saved.
                val effectName = fragment.audioSettingsViewModel.effect.value?.value
                if (effectName != null) {
                    val model = fragment.audioSettingsViewModel
                    model.viewModelScope.launch(
                        LoggingExceptionHandler(20),
                        block = { SaveStringSettingJob(model, effectName)() },
                    )
                }
                fragment.audioSettingsViewModel.selectedDevice.value = VoiceEffect.NONE
            }

            20 -> {
                val effect = fragment.audioSettingsViewModel.selectedDevice.value ?: VoiceEffect.NONE
                val reverb = fragment.audioSettingsViewModel.effectIntensity.value ?: 0.0f
                // An intensity of 50 with an effect selected gives 50 * 0.007 = 0.35; with NONE
                // the mix is 0. The same mix goes to channels 1 and 2.
                val mix = (if (effect != VoiceEffect.NONE) reverb else 0.0f) * 0.007f
                val mixer = fragment.broadcasterViewModel.audioMixer
                mixer.setReverbMix(1, mix)
                mixer.setReverbMix(2, mix)
            }

            21 -> {
                val throwable = p as Throwable
                fragment.activity?.showErrorToast(throwable)
            }
            22 -> {
                // A setting of 10 becomes a volume of 0.5.
                val value = (p as Float) * 0.05f
                fragment.broadcasterViewModel.setVolume(value)
            }
            23 -> {
                // A setting of 50 becomes 50 * 0.012 = 0.6 on channel 113.
                val value = (p as Float) * 0.012f
                fragment.broadcasterViewModel.audioMixer.setVolume(113, value)
            }
            24 -> {
                val isFinished = p as Boolean
                // When playback finishes and a BGM path exists, the channel is rewound to 0 and
                // prepared again before being flagged as playing, which loops the BGM.
                if (isFinished) {
                    val model = fragment.broadcasterViewModel
                    val bgmPath = model.bgmPath
                    if (bgmPath != null) {
                        Log.d(model.tag, "replay bgm")
                        val mixer = model.audioMixer
                        mixer.setPlaybackPosition(113, 0L)
                        mixer.preparePlayback(113, bgmPath)
                        model.setBgmPlaying(true)
                    }
                }
            }
            25 -> {
                val model = fragment.broadcasterViewModel
                val value = (p as Float) * 0.012f
                // The scaled value is stored so that branch 28 can reapply it later. A setting of
                // 50 gives 0.6 on channel 4 and, when the guide is enabled, 0.3 on channel 3.
                model.guideVolume = value
                val mixer = model.audioMixer
                mixer.setVolume(4, value)
                mixer.setVolume(3, if (model.isGuideEnabled) value * 0.5f else 0.0f)
            }
            26 -> {
                val remoteVolume = p as Float
                val player = fragment.liveViewModel.agoraService?.player
                if (player != null) {
                    // The raw value is stored on the player. As an example, 80 while ducked gives
                    // 16, and toInt truncates any fraction.
                    player.remoteVolume = remoteVolume
                    // While ducked the remote stream is scaled down, otherwise it plays at full volume
                    val volume = if (player.isDucked) (remoteVolume * 0.2f).toInt() else 100
                    player.rtcEngine.adjustPlaybackSignalVolume(volume)
                }
            }
            27 -> {
                val enabled = p as Boolean
                fragment.broadcasterViewModel.setEchobackEnabled(enabled)
            }
            28 -> {
                val guideEnabled = p as Boolean
                val model = fragment.broadcasterViewModel
                model.isGuideEnabled = guideEnabled
                // Uses the same half-volume rule for channel 3 as branch 25, based on the stored
                // guideVolume.
                model.audioMixer.setVolume(3, if (guideEnabled) model.guideVolume * 0.5f else 0.0f)
            }
            else -> {
                val pitch = (p as Number).toInt()
                // The pitch is written to the mode setting and stored as the latest event before
                // that same event is sent.
                fragment.audioSettingsViewModel.mode.value = pitch
                val model = fragment.broadcasterViewModel
                val event = ChangePlaybackPitchEvent(pitch)
                model.pitchChangeEvent.value = event
                model.sendEvent(event)
            }
        }
    }
}
