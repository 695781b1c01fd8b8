/*
 * Holds a song's volume and venue effect and, when invoked, hands them to
 * syncSingSettingsIfLoggedIn, with the venue passed as its value.
 */
package app.dialog2

import app.venue.VenueType
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel

class ApplyVoiceSettingsJob(private val model: AudioSettingsViewModel,
        private val songId: Int, private val volume: Float, private val effect: VenueType, private val effectIntensity: Float) {
    suspend operator fun invoke() {
        model.repository.syncSingSettingsIfLoggedIn(songId, volume, effect.value, effectIntensity)
    }
}
