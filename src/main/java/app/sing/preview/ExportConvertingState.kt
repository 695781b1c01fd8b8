/*
 * Routes SingPreviewActivity UI events by the index fixed at construction: 0 asks to confirm a
 * re-sing, 1 opens the audio settings dialog, 2, 4 and 5 send slider values to applySliderValue, 3
 * applies a venue's reverb, and any other index launches ApplyVoiceSettingsJob with the current
 * settings. Each instance handles one event kind, so the caller must pass the argument type its
 * index expects. Mixer calls go through the preview ViewModel's audioMixer and do nothing while it
 * is null.
 */
package app.sing.preview

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineErrorHandler
import app.dialog2.ApplyVoiceSettingsJob
import app.dialog2.AudioSettingsDialog
import app.dialog2.ScreenType
import app.ui.showDialogFromActivity
import app.venue.VenueType
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.sing.preview.SingPreviewActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * SingPreviewActivity の各種 UI イベントを処理するクラス
 */
class ExportConvertingState(
    val index: Int,
    val activity: SingPreviewActivity,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val callback = p1 as OnBackPressedCallback

                // The first argument is the request code that onPositiveClick receives.
                activity.showDialogFromActivity(
                    1,
                    null,
                    R.string.dialog_message_resing_confirmation,
                    R.string.action_resing,
                    android.R.string.cancel,
                )
            }

            1 -> {
                val showTooltip = p1 as Boolean
                AudioSettingsDialog().apply {
                    // The mode and tooltip flag travel as fragment arguments, so the dialog can
                    // still read them if it is recreated.
                    arguments =
                        bundleOf("ARG_KEY_MODE" to ScreenType.EDIT, "ARG_KEY_SHOW_TOOLTIP" to showTooltip)
                }
                    .also { dialog: AudioSettingsDialog ->
                        dialog.show(activity.supportFragmentManager, AudioSettingsDialog::class.java.name)
                    }
            }

            2 -> {
                val value = p1 as Float
                applySliderValue(value)
            }

            // Indexes 2, 4 and 5 share this path because applySliderValue branches on index again
            // to choose volume, reverb mix or start offset.
            4 -> {
                val value = p1 as Float
                applySliderValue(value)
            }

            // Index 5 reaches the else branch of applySliderValue, which updates the start offset.
            5 -> {
                val value = p1 as Float
                applySliderValue(value)
            }

            3 -> {
                val venueType = p1 as VenueType

                val previewViewModel = activity.previewViewModel
                // Room size is set even for NONE; only the mix below is zeroed for that venue.
                previewViewModel.audioMixer?.setReverbRoomSize(2, venueType.roomSize)
                activity.audioSettingsViewModel.selectedItem.value?.let {
                    // エフェクトなしの場合はリバーブを掛けない
                    val intensity = if (venueType == VenueType.NONE) 0.0f else it as Float
                    // Uses the same 0.007 scale as slider index 4, e.g. intensity 50 gives a mix
                    // of 0.35.
                    activity.previewViewModel.audioMixer?.setReverbMix(2, intensity * 0.007f)
                }
            }

            else -> {
                val unit = p1 as Unit
                val audioSettingsViewModel = activity.audioSettingsViewModel
                val movieId = activity.previewViewModel.localMovie.songId
                val volume = audioSettingsViewModel.volume.value
                val venueType = audioSettingsViewModel.selectedDevice.value
                val intensity = audioSettingsViewModel.selectedItem.value
                // Nothing is launched unless volume, venue and intensity all have values.
                if (volume != null && venueType != null && intensity != null) {
                    // Runs in the audio settings ViewModel's scope, so the job is cancelled with
                    // that ViewModel, and failures go to CoroutineErrorHandler.
                    audioSettingsViewModel.viewModelScope.launch(
                        CoroutineErrorHandler(22),
                        block = { ApplyVoiceSettingsJob(audioSettingsViewModel, movieId, volume as Float, venueType as VenueType, intensity as Float)() },
                    )
                }
            }
        }
        return Unit
    }

    fun applySliderValue(value: Float) {
        val viewModel = activity.previewViewModel
        when (index) {
            2 -> {
                // Maps the slider linearly, e.g. 0 gives 0.2, 50 gives 0.6 and 100 gives 1.0.
                val volume = (value * 0.008f) + 0.2f
                viewModel.audioMixer?.setVolume(2, volume)
            }

            4 -> {
                // Skipped for NONE so the reverb stays off, matching the zero mix set by index 3.
                if (activity.audioSettingsViewModel.selectedDevice.value != VenueType.NONE) {
                    val cacheVolume = value * 0.007f
                    viewModel.audioMixer?.setReverbMix(2, cacheVolume)
                }
            }

            else -> {
                // Each slider step is 20 ms, e.g. -30 gives -600; toInt truncates toward zero.
                val newOffsetMs = (value * 20).toInt()
                // An unchanged offset returns early, so repeating the same value neither toggles
                // playback nor seeks.
                if (viewModel.startOffset == null || viewModel.startOffset != newOffsetMs) {
                    // Clamped to ±1 second, e.g. a slider value of 60 gives 1200, which is stored
                    // as 1000.
                    val finalOffsetMs = newOffsetMs.coerceIn(-1000, 1000)
                    viewModel.startOffset = finalOffsetMs
                    // 再生状態を更新する
                    if (viewModel.playbackState.value == null) {
                        // A null state starts playback, PLAYING becomes PAUSE, and any other state
                        // is left unchanged.
                        viewModel.playbackState.value = app.sing.PlaybackState.PLAYING
                    } else if (viewModel.playbackState.value == app.sing.PlaybackState.PLAYING) {
                        viewModel.playbackState.value = app.sing.PlaybackState.PAUSE
                    }
                    // 再生位置を更新
                    (viewModel.playbackPosition.value as Int?)?.let { position ->
                        val savePos = (position - viewModel.positionOffset)
                        // Nothing seeks while playbackPosition is null; otherwise track 3 seeks to
                        // position times volume and track 2 to position minus positionOffset.
                        viewModel.audioMixer?.setPlaybackPosition(3, (position * viewModel.volume).toLong())
                        viewModel.audioMixer?.setPlaybackPosition(2, savePos.toLong())
                    }
                }
            }
        }
    }
}
