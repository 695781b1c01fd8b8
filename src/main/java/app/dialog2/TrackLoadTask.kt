/*
 * Loads a track's cached sing settings, or a default set when loading throws, and copies each
 * setting into its matching view model field.
 */
package app.dialog2

import app.event.CachedSingSettings
import app.venue.VenueTypeParser
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import ui.CameraErrorReporter
import kotlin.math.floor

class TrackLoadTask (private val audioSettingsViewModel:AudioSettingsViewModel, private val trackId:Int) {
    suspend fun run() {
        val audioSettings : CachedSingSettings = try {
            audioSettingsViewModel.repository.loadSingSettings(trackId)
        } catch (e: Throwable) {
            // The error is reported but swallowed, so the fields below are still set from the
            // default.
            CameraErrorReporter.report()
            // Fall back to the default settings of the track
            CachedSingSettings(trackId, 0f, 0x7E)
        }

        // Volume and intensity are floored to whole values, e.g. 3.6 becomes 3.0, while guide,
        // pitch and tempo pass through unchanged.
        audioSettingsViewModel.volume.value = floor(audioSettings.volume).toFloat()
        audioSettingsViewModel.enabled.value = audioSettings.guide
        audioSettingsViewModel.mode.value = audioSettings.pitch
        audioSettingsViewModel.speed.value = audioSettings.tempo
        audioSettingsViewModel.selectedItem.value = floor(audioSettings.effectIntensity).toFloat()
        audioSettingsViewModel.selectedDevice.value = VenueTypeParser.fromValue(audioSettings.effect)

    }
}
