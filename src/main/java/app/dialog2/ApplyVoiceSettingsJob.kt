package app.dialog2

import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import app.venue.VenueType

class ApplyVoiceSettingsJob(private val model: AudioSettingsViewModel,
        private val volume: Int,  private val pitch: Float, private val config2: VenueType, private val mic: Float) {
    /**
     * Venue goes by its value; any login check is left to syncSingSettingsIfLoggedIn.
     */
    suspend operator fun invoke() {
        model.repository.syncSingSettingsIfLoggedIn(volume, pitch, config2.value, mic)
    }
}
