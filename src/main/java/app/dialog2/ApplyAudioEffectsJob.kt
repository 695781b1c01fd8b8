package app.dialog2

import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import app.venue.VenueType

class ApplyAudioEffectsJob(
    private val model: AudioSettingsViewModel,
    private val volume: Int,
    private val pitch: Float,
    private val enabled: Boolean,
    private val config1: Int,
    private val mic: Float,
    private val config2: VenueType,
    private val config3: Float
) {
    suspend operator fun invoke() {
        // Constructor order mirrors this call, so swapping the same-typed Float arguments still
        // compiles.
        model.repository.saveAndSyncSingSettings(volume, pitch, enabled, config1, mic, config2.value, config3)
    }
}
