package app.dialog2

import app.venue.VenueType
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel

class ApplyAudioSettingsJob(
    private val model: AudioSettingsViewModel,
    private val songId: Int,
    private val pitch: Int,
    private val tempo: Float,
    private val effect: VenueType,
    private val effectIntensity: Float
) {
    /**
     * Sends the venue as effect.value, not the enum; arguments follow saveSettings' parameter
     * order.
     */
    suspend operator fun invoke() {
        model.repository.saveSettings(songId, pitch, tempo, effect.value, effectIntensity)
    }
}
