/*
 * Applies one setting value to the broadcaster's view model and audio mixer, picking the action
 * from the kind given at construction: pitch (0), tempo with tempo events (1), playback speed (2),
 * reverb effect (3), reverb mix level (4) or live id (5); other kinds refresh the fragment's
 * views. The helper methods switch on kind again, so each acts only for the kinds invoke routes to
 * it.
 */
package app.live.broadcaster

import app.venue.VenueType as VoiceEffect
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import jp.co.oblato.fenleno.live.event.AudienceLyricsChangeTempoEvent
import jp.co.oblato.fenleno.live.event.ChangePlaybackTempoEvent
import kotlin.jvm.internal.Lambda

class AudioParamUpdater(
    private val fragment: BroadcasterFragment,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(response: Any?) {
        when (kind) {
            0 -> applyPitch(response as Int)
            1 -> {
                val tempo = (response as Number).toFloat()
                fragment.audioSettingsViewModel.tempo.value = tempo
                val viewModel = fragment.viewModel
                // Stays null unless a start-playback event is pending, so both tempo events then
                // carry no timestamp.
                var timestampMs: Long? = null
                val pending = viewModel.startPlaybackEvent
                if (pending != null) {
                    val currentProgressMs = viewModel.progressSeconds.value!!.toInt() + 120L
                    // Example: progress 30 plus 120 gives 150; with pending progress 50 and tempo
                    // 2, (150 - 50) / 2 = 50 is subtracted from now.
                    timestampMs = viewModel.clock.now() - ((currentProgressMs - pending.progress) / tempo).toLong()
                }
                val playEvent = ChangePlaybackTempoEvent(tempo, timestampMs)
                viewModel.playEvent.value = playEvent
                viewModel.handleEvent(playEvent)
                val lyricsEvent = AudienceLyricsChangeTempoEvent(tempo, timestampMs)
                viewModel.lyricsChangedEvent.postValue(lyricsEvent)
            }
            2, 4 -> applyAudioParam(response as Float)
            3 -> {
                val effect = response as VoiceEffect
                val viewModel = fragment.viewModel
                val roomSize = effect.roomSize
                val mixer = viewModel.audioMixer
                // Room size is set on reverb channels 1 and 2 before the intensity check, so a
                // null intensity still changes room size but leaves the mix unchanged.
                mixer.setReverbRoomSize(1, roomSize)
                mixer.setReverbRoomSize(2, effect.roomSize)
                val effectIntensity = fragment.audioSettingsViewModel.effectIntensity.value ?: return
                fragment.viewModel.apply {
                    val level = if (effect == VoiceEffect.NONE) 0f else effectIntensity
                    // The mix is intensity times 0.007, or 0 for NONE; intensity 50 gives 0.35.
                    audioMixer.setReverbMix(1, level * 0.007f)
                    audioMixer.setReverbMix(2, level * 0.007f)
                }
            }
            5 -> fragment.viewModel.liveId = response as Int
            else -> applyPitch(response as Int)
        }
    }

    fun applyAudioParam(level: Float) {
        when (kind) {
            2 -> {
                val oldSpeed = fragment.viewModel.playbackSpeed
                // The new speed is divided by playbackSpeed: level 1.5 over 1.0 yields 1.5 for the
                // movie controller (skipped when absent), for bgmVolume and for mixer channels 4
                // and 3.
                fragment.liveViewModel.moviePlaybackController?.setPlaybackSpeed(level / oldSpeed)
                fragment.viewModel.apply {
                    bgmVolume = level / oldSpeed
                    audioMixer.setPlaybackSpeed(4, bgmVolume)
                    audioMixer.setPlaybackSpeed(3, bgmVolume)
                }
            }
            else -> {
                // A missing effect counts as NONE, which zeroes the mix at any level.
                val effect = fragment.audioSettingsViewModel.effect.value ?: VoiceEffect.NONE
                fragment.viewModel.apply {
                    val effectiveLevel = if (effect == VoiceEffect.NONE) 0f else level
                    val mixLevel = effectiveLevel * 0.007f
                    audioMixer.setReverbMix(1, mixLevel)
                    audioMixer.setReverbMix(2, mixLevel)
                }
            }
        }
    }

    fun applyPitch(pitch: Int) {
        when (kind) {
            0 -> {
                fragment.viewModel.apply {
                    audioMixer.setPlaybackPitch(4, pitch)
                    audioMixer.setPlaybackPitch(3, pitch)
                }
            }
            5 -> fragment.viewModel.liveId = pitch
            else -> BroadcasterFragment.updateViews(fragment)
        }
    }
}
