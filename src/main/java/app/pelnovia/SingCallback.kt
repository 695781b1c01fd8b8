package app.pelnovia

import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.sing.SingExceptionHandler
import app.dialog2.ApplyAudioEffectsJob
import app.dialog2.AudioSettingsDialog
import app.dialog2.TrackLoadTask
import app.dialog2.ChangeAudioSettingsDialog
import app.dialog2.ScreenType
import app.dialog2.VisualEffectsDialog
import encoder.AudioEncoder
import encoder.Recording
import encoder.RecordingHandle
import app.event.CachedMovie
import java.io.File
import java.io.IOException
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.elreria.SingActivity
import jp.co.oblato.fenleno.sing.preview.SingPreviewActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import ui.CameraErrorReporter
import app.repository.Downloading2
import search.artist.ui.SubscriptionConstants
import app.sing.BeautyLevel
import app.sing.MakeupFilter
import app.sing.PlaybackState
import app.sing.RecordingState
import app.sing.SingViewModelHolder
import app.sing.SingDataResetter
import app.sing.postFloatStateJob
import app.sing.postIntegerStateJob
import app.sing.startRecordingJob
import app.tooltip.TooltipBuilder
import app.tooltip.TooltipShape
import app.ui.AnalyticsEvent
import app.ui.openAppSettings
import app.ui.showToastRes
import app.venue.VenueType as VoiceEffect

/**
 * Callback shared by the observers and listeners of [SingActivity]; [kind] selects what it does.
 */
class SingCallback(
    val activity: SingActivity,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kind 9 passes the switch state to the view model. Every other kind that reaches here (kind
     * 10, through invoke) sets the volume of mixer track 3 directly, and does nothing when no
     * mixer session exists.
     */
    fun onToggle(enabled: Boolean) {
        when (kind) {
            9 -> {
                val viewModel = activity.singViewModel
                viewModel.setGuideEnabled(enabled)
            }
            else -> {
                val viewModel = activity.singViewModel
                // The guide track plays at half volume while enabled.
                val session = viewModel.audioMixerListener
                if (session != null) {
                    session.mixer.setVolume(3, if (enabled) 0.5f else 0.0f)
                }
            }
        }
    }

    /**
     * Kinds 8, 14 and 16 share this method through invoke. Kind 8 maps a slider value to mic gain,
     * kind 14 changes playback speed, and any other kind (16) sets the reverb mix for track 1.
     */
    fun onFloatValue(v: Float) {
        when (kind) {
            8 -> {
                val viewModel = activity.singViewModel
                // Gain is linear from 1.0: a value of 0 gives 1.0, 25 gives 2.0 and 50 gives 3.0.
                // The gain is stored even when it is not applied below.
                val micVolume = v * 0.04f + 1.0f
                viewModel.micVolume = micVolume
                // The mixer receives the new gain only while monitoring and the mic are both on;
                // otherwise only the stored micVolume changes.
                if (viewModel.isMonitoring && viewModel.isMicEnabled) {
                    val session = viewModel.audioMixerListener
                    if (session != null) {
                        session.mixer.setVolume(1, micVolume)
                    }
                }
            }
            14 -> {
                val viewModel = activity.singViewModel
                // The speed is stored on the view model first, so it is kept even when no mixer
                // session exists yet.
                viewModel.playbackSpeed = v
                val session = viewModel.audioMixerListener
                if (session != null) {
                    // Add the time played at the previous speed before switching.
                    if (session.startTimeMillis > 0L) {
                        // Example: if the clock started 2000 ms ago at speed 1.5, the offset grows
                        // by 3000 ms and the start time resets to now, so later elapsed time is
                        // scaled by the new speed only. A startTimeMillis of 0 means the clock is
                        // not running, and nothing is added.
                        session.offsetMillis += ((System.currentTimeMillis() - session.startTimeMillis) * session.playbackSpeed).toLong()
                        session.startTimeMillis = System.currentTimeMillis()
                    }
                    session.playbackSpeed = v
                    session.applyPlaybackSpeed(1.0f)
                    val mixer = session.mixer
                    // Tracks 4 and 3 get the same speed; kind 13 sets pitch on the same two
                    // tracks.
                    mixer.setPlaybackSpeed(4, v)
                    mixer.setPlaybackSpeed(3, v)
                }
                // A tempo change made while playing and not recording marks the state as stopped
                // by that change. A null recordingStateLive does not equal false, so nothing is
                // set in that case.
                if (activity.singViewModel.recordingStateLive.value == false && activity.singViewModel.playbackState.value == PlaybackState.PLAYING) {
                    activity.singViewModel.recordingState.value = RecordingState.STOPPED_BY_PITCH_TEMPO_CHANGE
                }
            }
            else -> {
                // A missing effect is treated as NONE, which forces the mix to 0 whatever the
                // slider says.
                val effect = activity.audioSettingsViewModel.selectedDevice.value as VoiceEffect? ?: VoiceEffect.NONE
                val viewModel = activity.singViewModel
                val intensity = if (effect == VoiceEffect.NONE) 0.0f else v
                val session = viewModel.audioMixerListener
                if (session != null) {
                    // The mix is the slider value scaled by 0.007: 50 gives 0.35 and 100 gives
                    // 0.7. Kind 15 uses the same scale.
                    session.mixer.setReverbMix(1, intensity * 0.007f)
                }
            }
        }
    }

    /**
     * Only SUCCESS has an effect. Kind 18 initializes the renderer and kind 19 re-applies the
     * currently selected filter; both do nothing when the renderer is null.
     */
    fun onLoadState(state: LoadState) {
        when (kind) {
            18 -> {
                if (state == LoadState.SUCCESS) {
                    activity.renderer?.initialize()
                }
            }
            else -> {
                if (state == LoadState.SUCCESS) {
                    val r = activity.renderer;
                    if (r != null) {
                        r.applyFilterEffect(
                            activity.visualEffectsViewModel.selectedFilterEffect.value as MakeupFilter
                        );
                    }
                }
            }
        }
    }

    /**
     * Kind 21 needs every requested permission before it sets up the camera surface. Kind 24
     * requires only RECORD_AUDIO and treats the camera as optional.
     */
    fun onPermissionResult(result: PermissionResult) {
        when (kind) {
            21 -> {
                if (result.isGrantedAll()) {
                    activity.setupSurfaceView()
                } else {
                    showToastRes(R.string.error_permissions_denied, activity)
                    val viewModel = activity.singViewModel
                    // Without the camera, isMutedLive is set to false, so the take set up by kind
                    // 5 records audio only and leaves videoFilePath null.
                    viewModel.isMutedLive.value = false
                }
            }
            else -> {
                // Without microphone access the screen closes. When a permission was denied
                // permanently, the app settings screen is opened first.
                if (!result.accepted.contains("android.permission.RECORD_AUDIO")) {
                    if (result.hasForeverDenied) {
                        activity.openAppSettings()
                    }
                    showToastRes(R.string.error_permissions_denied, activity)
                    activity.finish()
                } else {
                    // The session setup, song load and data reset all run before the camera check,
                    // so a take can still go ahead when only the camera was refused.
                    activity.prepareSession()
                    val viewModel = activity.singViewModel
                    viewModel.loadSong()
                    val viewModel2 = activity.singViewModel
                    // The reset runs in the view model's scope with SingExceptionHandler in its
                    // context, so it is cancelled together with the view model.
                    viewModel2.viewModelScope.launch(SingExceptionHandler(viewModel2, 13)) {
                        SingDataResetter(viewModel2)()
                    }
                    if (result.accepted.contains("android.permission.CAMERA")) {
                        activity.setupSurfaceView()
                    } else {
                        val viewModel3 = activity.singViewModel
                        viewModel3.isMutedLive.value = false
                    }
                }
            }
        }
    }

    /**
     * Kinds 0 to 5 and 17 land here. The Unit argument carries no data, so each branch reads what
     * it needs from the activity and its view models.
     */
    fun onAction(x: Unit) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val r = activity.renderer;
                // The enabled flag is set before posting, so repeated calls while the renderer is
                // enabled do not post RenderTask again. Nothing happens without a renderer.
                if (r != null && !r.enabled) {
                    r.enabled = true;
                    val h = r.renderHandler;
                    if (h != null) {
                        h.post(RenderTask(r, 2));
                    }
                }
            }
            2 -> {
                val v = VisualEffectsDialog();
                val m = activity.getSupportFragmentManager();
                val t = "sing_dialog";
                // Both settings dialogs share the tag "sing_dialog", so an open one is dismissed
                // before the new one is shown and at most one stays on screen. Dismissing with
                // state loss allowed avoids an exception once the activity state is saved.
                val f = m.findFragmentByTag(t);
                if (f is DialogFragment) {
                    f.dismissAllowingStateLoss();
                }
                v.show(activity.getSupportFragmentManager(), t);
            }
            3 -> {
                // Same single-dialog rule as kind 2. This dialog is told through ARG_KEY_MODE that
                // it opens in SING mode.
                val d = AudioSettingsDialog()
                d.setArguments(
                    bundleOf(
                        "ARG_KEY_MODE" to ScreenType.SING
                    )
                )
                val m = activity.getSupportFragmentManager()
                val t = "sing_dialog"
                val f = m.findFragmentByTag(t)
                if (f is DialogFragment) {
                    (f as DialogFragment).dismissAllowingStateLoss()
                }
                d.show(activity.getSupportFragmentManager(), t)
            }
            4 -> {
                // Tooltips are added for the visual effects, audio settings and play buttons, each
                // with a circular highlight, and appear only once show is called.
                val tooltipBuilder = TooltipBuilder(activity)
                tooltipBuilder.add(R.layout.tooltip_visual_effects, 8, activity.binding.visualEffectsButton, TooltipShape.CIRCLE)
                tooltipBuilder.add(R.layout.tooltip_audio_settings, 8, activity.binding.audioSettingsButton, TooltipShape.CIRCLE)
                tooltipBuilder.add(R.layout.tooltip_start_sing, 8, activity.binding.playButton, TooltipShape.CIRCLE)
                tooltipBuilder.show()
            }
            // Kind 5 starts a take. It clears the previous take's files, sets up video encoding
            // only when isMutedLive is true, prepares the mixer's recorder and then launches
            // startRecordingJob.
            5 -> {
                val model = activity.singViewModel
                val context: Context = activity
                // The whole setup holds the view model's monitor, so it cannot interleave with
                // other code that synchronizes on the same view model.
                synchronized(model) {
                    val saveSettings = model.saveSettings
                    // With no save settings there is nowhere to record. The screen goes back to
                    // FAILED, Downloading2(0) and BEFORE_PLAYING, the same reset used when an
                    // IOException is caught below.
                    if (saveSettings == null) {
                        model.loadState.value = LoadState.FAILED
                        model.songState.value = Downloading2(0)
                        model.playbackState.value = PlaybackState.BEFORE_PLAYING
                    } else {
                        // START_SING is logged with the song id and title before any file is
                        // touched, so the attempt is recorded even if setup then fails.
                        model.analyticsHelper.logEvent2(
                            AnalyticsEvent.START_SING,
                            hashMapOf<String, Any>(
                                "song_id" to model.getSong().id,
                                "song_name" to model.getSong().title
                            ).toMap()
                        )
                        try {
                            val videoFilePath = saveSettings.videoFilePath
                            if (videoFilePath != null) {
                                // File.delete returns false rather than throwing when the file is
                                // missing, so a first take passes through these deletes.
                                File(videoFilePath).delete()
                            }
                            val audioFilePath = saveSettings.audioFilePath
                            if (audioFilePath != null) {
                                File(audioFilePath).delete()
                            }

                            // videoFilePath is cleared so that an audio-only take leaves it null;
                            // it is set again below only when video is recorded.
                            saveSettings.videoFilePath = null;

                            // original_video 설정
                            if (model.isMutedLive.value == true) {
                                // For example, createdAt 42 gives
                                // "<filesDir>/42_original_video.mp4".
                                val abspath = File(
                                    context.filesDir,
                                    "${saveSettings.createdAt}_original_video.mp4"
                                ).absolutePath
                                saveSettings.videoFilePath = abspath
                                val recordingHandle = RecordingHandle(abspath);
                                model.recordingHandle = recordingHandle

                                // The new Recording is not kept in a local variable. The code
                                // below reaches it through recordingHandle.encoder and casts it
                                // back to Recording.
                                Recording(recordingHandle, SingViewModelHolder(model));
                                val recordingState = model.recordingHandle

                                if (recordingState != null) {
                                    val encoder = recordingState.encoder
                                    if (encoder != null) {
                                        val rec = encoder as Recording
                                        // The track index and the muxer and audio flags are reset
                                        // before a codec is made, so the take starts with no muxer
                                        // track.
                                        rec.trackIndex = -1;
                                        rec.muxerStarted = false;
                                        rec.audioAttached = false;
                                        // Prefer HEVC and fall back to AVC.
                                        val codec: MediaCodec = try {
                                            rec.createCodec("video/hevc");
                                        } catch (e: Exception) {
                                            CameraErrorReporter.report();
                                            // Any exception from the HEVC attempt is reported and
                                            // AVC is tried instead. An exception from the AVC
                                            // attempt is not caught here, and the outer try
                                            // catches only IOException.
                                            rec.createCodec("video/avc");
                                        }
                                        rec.codec = codec;
                                        // MediaCodec requires createInputSurface after configure
                                        // and before start, so this order must stay.
                                        rec.inputSurface = codec.createInputSurface();
                                        codec.start();
                                        val holder = rec.viewModelHolder;
                                        if (holder != null) {
                                            try {
                                                // The Recording is published to the view model and
                                                // its start time taken only when a holder exists. A
                                                // failure here is reported but does not stop the
                                                // take.
                                                holder.viewModel.recording = rec;
                                                rec.startNanos = System.nanoTime();
                                            } catch (e: Exception) {
                                                CameraErrorReporter.report();
                                            }
                                        }
                                        // The GL thread makes the take's drawing target and render thread.
                                        SingCallback(activity, 6).invoke(rec)
                                    }
                                }

                                // Let the encoder start capturing and wake its waiting thread.
                                val recordingState2 = model.recordingHandle;
                                if (recordingState2 != null) {
                                    val rec2 = recordingState2.encoder;
                                    if (rec2 != null) {
                                        // notifyAll needs the lock's monitor, so the flags are
                                        // written and the waiting thread is woken inside the same
                                        // synchronized block. Calling it outside the block would
                                        // throw IllegalMonitorStateException.
                                        synchronized(rec2.lock) {
                                            rec2.isCapturing = true
                                            rec2.requestStop = false
                                            (rec2.lock as java.lang.Object).notifyAll()
                                        }
                                    }
                                }
                            }

                            val audioFileDir = context.filesDir.absolutePath
                            // With createdAt 42, the mixer writes to "<filesDir>/42_temp" and
                            // "<filesDir>/42_recorded", and the saved audio path becomes
                            // "<filesDir>/42_recorded.wav".
                            val tempFilePath = audioFileDir + File.separator + saveSettings.createdAt + "_temp"
                            val outputFilePath = (audioFileDir + File.separator + saveSettings.createdAt + "_recorded")
                            val currentSettings = model.saveSettings
                            if (currentSettings != null) {
                                // saveSettings is read again from the view model here, so the
                                // audio path is set on whatever settings object the view model
                                // holds at this point.
                                currentSettings.audioFilePath = outputFilePath + ".wav";
                            }
                            val session = model.audioMixerListener
                            if (session != null) {
                                // The recorder is prepared before startRecordingJob is launched.
                                // Without a mixer session nothing is prepared, but the job is
                                // still launched.
                                session.mixer.prepareRecorder(tempFilePath, outputFilePath);
                            }
                            model.viewModelScope.launch(SingExceptionHandler(model, 1)) {
                                startRecordingJob(model, saveSettings)
                            }
                        } catch (e: IOException) {
                            // An IOException from file or codec setup resets the screen to the
                            // same state as missing save settings and is reported.
                            model.loadState.value = LoadState.FAILED
                            model.songState.value = Downloading2(0)
                            model.playbackState.value = PlaybackState.BEFORE_PLAYING
                            CameraErrorReporter.report();
                        }
                    }
                }
            }
            else -> {
                // Kind 17 applies the current audio settings to the lyrics song. If the song or
                // any of the six settings values is null, nothing is launched.
                val viewModel = activity.singViewModel
                val lyrics = viewModel.lyricsSong.value
                if (lyrics != null) {
                    val lyricsId = lyrics.id
                    val audioSettings = activity.audioSettingsViewModel
                    val volume = audioSettings.volume.value
                    if (volume != null) {
                        val volumeVal = volume
                        val enabled = audioSettings.enabled.value
                        if (enabled != null) {
                            val enabledVal = enabled
                            val mode = audioSettings.mode.value
                            if (mode != null) {
                                val modeVal = mode
                                val speed = audioSettings.speed.value
                                if (speed != null) {
                                    val speedVal = speed
                                    val effect = audioSettings.selectedDevice.value
                                    if (effect != null) {
                                        val voiceEffect = effect
                                        val reverb = audioSettings.selectedItem.value
                                        if (reverb != null) {
                                            val reverbVal = reverb
                                            // The values are captured before launch, so the job
                                            // uses the settings as they were when this call ran.
                                            audioSettings.viewModelScope.launch(SingExceptionHandler(viewModel, 23)) {
                                                ApplyAudioEffectsJob(
                                                    audioSettings,
                                                    lyricsId,
                                                    volumeVal as Float,
                                                    enabledVal as Boolean,
                                                    modeVal as Int,
                                                    speedVal as Float,
                                                    voiceEffect as VoiceEffect,
                                                    reverbVal as Float
                                                )()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Kinds 11, 26 and 28 reach this method after their argument is converted to Int. Kind 11
     * posts the value through a coroutine, kind 26 writes the mode directly, and kind 28 opens a
     * sheet with the pitch.
     */
    fun invoke(i: Int) {
        when (kind) {
            11 -> {
                val viewModel = activity.singViewModel
                viewModel.viewModelScope.launch(SingExceptionHandler(viewModel, 11)) {
                    postIntegerStateJob(viewModel, i)
                }
            }
            26 -> {
                val ampModel = activity.audioSettingsViewModel
                ampModel.mode.value = i
            }
            else -> {
                val fm = activity.getSupportFragmentManager()
                // The sheet is shown only when no fragment tagged with ChangeAudioSettingsDialog's
                // canonical name is present, so repeated events do not stack sheets.
                if (!(fm.findFragmentByTag(
                        ChangeAudioSettingsDialog::class.java.canonicalName
                    ) != null)
                ) {
                    SubscriptionConstants.show(
                        activity.getSupportFragmentManager(),
                        1,
                        bundleOf(
                            "ARG_KEY_PITCH" to Integer.valueOf(i)
                        )
                    )
                }
            }
        }
    }

    /**
     * This is the Float counterpart of the Int overload. Kind 12 posts the value through a
     * coroutine, kind 27 stores the speed, and any other kind shows the sheet with the tempo under
     * ARG_KEY_TEMPO.
     */
    fun invoke(f: Float) {
        when (kind) {
            12 -> {
                val viewModel = activity.singViewModel
                viewModel.viewModelScope.launch(SingExceptionHandler(viewModel, 12)) {
                    postFloatStateJob(viewModel, f)
                }
            }
            27 -> {
                val ampModel = activity.audioSettingsViewModel
                ampModel.speed.value = f
            }
            else -> {
                val fm = activity.getSupportFragmentManager()
                if (!(fm.findFragmentByTag(
                        ChangeAudioSettingsDialog::class.java.canonicalName
                    ) != null)
                ) {
                    SubscriptionConstants.show(
                        activity.getSupportFragmentManager(),
                        2,
                        bundleOf(
                            "ARG_KEY_TEMPO" to f
                        )
                    )
                }
            }
        }
    }

    /**
     * Every kind enters here. Kotlin resolves the calls below that pass an Int or Float to the
     * typed overloads, not back to this method, and the result is always Unit. An argument of the
     * wrong type for the kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 5 -> {
                onAction(p1 as Unit)
            }
            // Kind 6 hands the encoder to the GL view's thread through queueEvent, so TaskRunnable
            // runs there rather than on the caller's thread. Kind 5 calls it with the new
            // Recording.
            6 -> {
                val encoder = p1 as AudioEncoder
                val binding = activity.binding
                binding.glView.queueEvent(TaskRunnable(1, encoder, activity))
            }
            7 -> {
                val localMovie = p1 as CachedMovie
                // Nothing happens unless playback has finished. A full sing and a partial one log
                // different events, and the partial one also reports the countdown value.
                if (activity.singViewModel.playbackState.value == PlaybackState.FINISHED) {
                    if (activity.singViewModel.isFullSing) {
                        val analyticsHelper = activity.analyticsHelper
                        val event = AnalyticsEvent.COMPLETE_FULL_SING
                        // A missing filter or beauty selection is logged as an empty id.
                        val params = arrayOf<Pair<String, Any>>(
                            "song_id" to activity.singViewModel.getSong().id,
                            "song_name" to activity.singViewModel.getSong().title,
                            "filter_effect" to ((activity.visualEffectsViewModel.selectedFilterEffect.value as MakeupFilter?)?.id ?: ""),
                            "beauty_effect" to ((activity.visualEffectsViewModel.selectedBeautyEffect.value as BeautyLevel?)?.id ?: "")
                        )
                        analyticsHelper.logEvent2(
                            event,
                            hashMapOf(*params).toMap()
                        )
                    } else {
                        val analyticsHelper = activity.analyticsHelper
                        val event = AnalyticsEvent.COMPLETE_SING_WHILE_SINGING
                        val params = arrayOf<Pair<String, Any>>(
                            "song_id" to activity.singViewModel.getSong().id,
                            "song_name" to activity.singViewModel.getSong().title,
                            "current_time" to (activity.singViewModel.countdownLive.value as Number).toInt(),
                            "filter_effect" to ((activity.visualEffectsViewModel.selectedFilterEffect.value as MakeupFilter?)?.id ?: ""),
                            "beauty_effect" to ((activity.visualEffectsViewModel.selectedBeautyEffect.value as BeautyLevel?)?.id ?: "")
                        )
                        analyticsHelper.logEvent2(
                            event,
                            hashMapOf(*params).toMap()
                        )
                    }
                    // The status message value goes into the profile image URL extra, and the
                    // cached movie is passed to the preview screen.
                    val profileImageUrl = activity.singViewModel.statusMessageLive.value as String
                    val intent = Intent(activity, SingPreviewActivity::class.java)
                    intent.putExtra("EXTRA_LOCAL_MOVIE", localMovie)
                    intent.putExtra("EXTRA_PROFILE_IMAGE_URL", profileImageUrl)
                    activity.startActivity(intent);
                }
            }
            8 -> {
                onFloatValue(p1 as Float)
            }
            9 -> {
                onToggle(p1 as Boolean)
            }
            10 -> {
                onToggle(p1 as Boolean)
            }
            // Kinds 11 and 12, like kinds 26 to 28 and any unlisted kind, convert their Number and
            // forward it to the typed overload.
            11 -> {
                invoke((p1 as Number).toInt())
            }
            12 -> {
                invoke((p1 as Number).toFloat())
            }
            13 -> {
                // The shift is stored on the view model first, then applied to tracks 4 and 3 in
                // the same way as speed in kind 14.
                val semitones = p1 as Int
                val viewModel = activity.singViewModel
                viewModel.keyShift = semitones
                val session = viewModel.audioMixerListener
                if (session != null) {
                    val mixer = session.mixer
                    mixer.setPlaybackPitch(4, semitones)
                    mixer.setPlaybackPitch(3, semitones)
                }
                // Same rule as for tempo: changing the pitch while playing and not recording marks
                // the state as stopped by that change.
                if (activity.singViewModel.recordingStateLive.value == false && activity.singViewModel.playbackState.value == PlaybackState.PLAYING) {
                    activity.singViewModel.recordingState.value = RecordingState.STOPPED_BY_PITCH_TEMPO_CHANGE
                }
            }
            14 -> {
                onFloatValue(p1 as Float)
            }
            // Kind 15 sets the room size from the chosen effect, then recomputes the mix with the
            // current intensity, so switching to NONE silences the reverb at once.
            15 -> {
                val voiceEffect = p1 as VoiceEffect
                val viewModel = activity.singViewModel
                val session = viewModel.audioMixerListener
                if (session != null) {
                    session.mixer.setReverbRoomSize(1, voiceEffect.roomSize)
                }
                val audioSettingsViewModel = activity.audioSettingsViewModel
                val intensity = audioSettingsViewModel.selectedItem.value as Float?
                if (intensity != null) {
                    val viewModel3 = activity.singViewModel
                    val mix = if (voiceEffect == VoiceEffect.NONE) 0.0f else intensity
                    val session3 = viewModel3.audioMixerListener
                    if (session3 != null) {
                        session3.mixer.setReverbMix(1, mix * 0.007f)
                    }
                }
            }
            16 -> {
                onFloatValue(p1 as Float)
            }
            17 -> {
                onAction(p1 as Unit)
            }
            18 -> {
                onLoadState(p1 as LoadState)
            }
            19 -> {
                onLoadState(p1 as LoadState)
            }
            20 -> {
                // The cast only checks the argument type; the callback itself is not used. A back
                // press steps PLAYING to PAUSE, steps PAUSE to BEFORE_PLAYING after cancelling
                // loading, and closes the screen in any other state.
                p1 as OnBackPressedCallback
                val viewModel = activity.singViewModel
                val playbackState = viewModel.playbackState
                when (playbackState.value) {
                    PlaybackState.PLAYING -> {
                        playbackState.value = PlaybackState.PAUSE
                    }
                    PlaybackState.PAUSE -> {
                        viewModel.cancelLoading()
                        playbackState.value = PlaybackState.BEFORE_PLAYING
                    }
                    else -> {
                        activity.finish()
                    }
                }
            }
            21 -> {
                onPermissionResult(p1 as PermissionResult)
            }
            22 -> {
                // Kinds 22 and 23 pass the selection to the renderer and do nothing if the
                // renderer does not exist yet.
                val beautyEffect = p1 as BeautyLevel
                val r = activity.renderer
                if (r != null) {
                    r.applyBeautyEffect(beautyEffect);
                }
            }
            23 -> {
                val filterEffect = p1 as MakeupFilter
                val n = activity.renderer
                if (n != null) {
                    n.applyFilterEffect(filterEffect);
                }
            }
            24 -> {
                onPermissionResult(p1 as PermissionResult)
            }
            25 -> {
                val sing = p1 as LyricsSong
                val ampModel = activity.audioSettingsViewModel
                val id = sing.id
                // The track load runs in the audio settings view model's scope, keyed by the
                // lyrics song id.
                ampModel.viewModelScope.launch {
                    TrackLoadTask(ampModel, id).run()
                }
            }
            26 -> {
                invoke((p1 as Number).toInt())
            }
            27 -> {
                invoke((p1 as Number).toFloat())
            }
            28 -> {
                invoke((p1 as Number).toInt())
            }
            else -> {
                // Any kind not listed above, including 29 and higher, treats its argument as a
                // Number and goes to invoke(Float).
                invoke((p1 as Number).toFloat())
            }
        }
        return Unit
    }
}
