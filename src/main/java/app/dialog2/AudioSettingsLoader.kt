package app.dialog2

import app.venue.VenueType
import flows.PreferenceValueFlow
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import kotlinx.coroutines.flow.first

/** Reads the stored audio settings one after another and publishes them to the view model. */
class AudioSettingsLoader(private val model: AudioSettingsViewModel) {
    suspend operator fun invoke() {
        // Each read takes the first value of the preference data, so the settings load one after
        // another.
        val soundEffectEnabled: Boolean =
            PreferenceValueFlow(model.repository.preferences.store.data, 17).first() as Boolean
        model.errorState.value = soundEffectEnabled

        val soundEffectLevel: Int =
            (PreferenceValueFlow(model.repository.preferences.store.data, 19).first() as Number).toInt()
        model.volume.value = soundEffectLevel.toFloat()

        val micLevel: Int =
            (PreferenceValueFlow(model.repository.preferences.store.data, 16).first() as Number).toInt()
        model.micVolume.value = micLevel.toFloat()

        model.enabled.value = PreferenceValueFlow(model.repository.preferences.store.data, 18).first()

        val soundEffectType: Float =
            (PreferenceValueFlow(model.repository.preferences.store.data, 21).first() as Number).toFloat()
        // The device selection is reset to NONE before the stored effect type is published.
        model.selectedDevice.value = VenueType.NONE
        model.selectedItem.value = soundEffectType
    }
}
