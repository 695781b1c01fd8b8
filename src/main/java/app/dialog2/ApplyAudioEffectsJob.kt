/*
 * Captures one song's sing settings when built and, when invoked, passes them all to the
 * repository's saveAndSyncSingSettings, sending the venue as its value rather than the enum.
 */
package app.dialog2

import app.venue.VenueType
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel

class ApplyAudioEffectsJob(
    private val model: AudioSettingsViewModel,
    private val songId: Int,
    private val volume: Float,
    private val guide: Boolean,
    private val pitch: Int,
    private val tempo: Float,
    private val effect: VenueType,
    private val effectIntensity: Float
) {
    suspend operator fun invoke() {
        model.repository.saveAndSyncSingSettings(songId, volume, guide, pitch, tempo, effect.value, effectIntensity)
    }
}
