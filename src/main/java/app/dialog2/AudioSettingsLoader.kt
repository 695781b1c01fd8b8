/*
 * Takes one snapshot of the stored preferences and copies the live audio values into the view
 * model, using defaults for keys that were never written.
 */
package app.dialog2

import app.preferences.PreferencesRepository
import app.venue.VenueType
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import kotlinx.coroutines.flow.first

/** Reads the stored live audio settings and publishes them to the view model. */
class AudioSettingsLoader(private val model: AudioSettingsViewModel) {
    suspend operator fun invoke() {
        // first() suspends until the DataStore emits once and then stops collecting, so later
        // changes are not picked up.
        val preferences = model.repository.dataStore.dataStore.data.first()
        model.errorState.value = preferences[PreferencesRepository.liveEchobackEnabledKey] ?: false
        model.volume.value = (preferences[PreferencesRepository.liveMicVolumeKey] ?: 50).toFloat()
        model.micVolume.value = (preferences[PreferencesRepository.liveBgmVolumeKey] ?: 50).toFloat()
        model.enabled.value = preferences[PreferencesRepository.liveGuideEnabledKey] ?: true
        val effectIntensity: Float = preferences[PreferencesRepository.liveVoiceEffectIntensityKey] ?: 0f
        // The device selection is reset to NONE whatever is stored.
        model.selectedDevice.value = VenueType.NONE
        model.selectedItem.value = effectIntensity
    }
}
