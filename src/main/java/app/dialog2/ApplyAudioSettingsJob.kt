package app.dialog2

import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import app.venue.VenueType

class ApplyAudioSettingsJob(
    private val model: AudioSettingsViewModel,
    private val config1: Int,
    private val volume: Int,
    private val pitch: Float,
    private val config2: VenueType,
    private val mic: Float
) {
    /**
     * Sends the venue as config2.value, not the enum; arguments follow saveSettings' parameter
     * order.
     */
    suspend operator fun invoke() {
        model.repository.saveSettings(config1, volume, pitch, config2.value, mic)
    }
}
