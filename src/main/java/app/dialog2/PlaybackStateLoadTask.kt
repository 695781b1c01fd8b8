/*
 * Loads a track's cached sing settings, or a default set when loading throws, copies volume,
 * effect intensity and effect into the view model, then reads a stored number and scales it into
 * the selected source.
 */
package app.dialog2

import app.preferences.IndexedFlow
import app.event.CachedSingSettings
import app.venue.VenueTypeParser
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import kotlinx.coroutines.flow.first
import ui.CameraErrorReporter
import kotlin.math.floor

class PlaybackStateLoadTask (private val audioSettingsViewModel: AudioSettingsViewModel, private val trackId:Int) {
    suspend fun run() {
        val audioSettings : CachedSingSettings = try {
             audioSettingsViewModel.repository.loadSingSettings(trackId)
         } catch (e: Throwable) {
            // The failure is reported but not rethrown, so the view model is still filled.
            CameraErrorReporter.report()
            // Fall back to the default settings of the track
            CachedSingSettings(trackId, 0f, 0x7E)
        }

        // floor drops the fraction, e.g. a volume of 7.8 becomes 7.0.
        audioSettingsViewModel.volume.value = floor(audioSettings.volume).toFloat()
        audioSettingsViewModel.selectedItem.value = floor(audioSettings.effectIntensity).toFloat()
        audioSettingsViewModel.selectedDevice.value = VenueTypeParser.fromValue(audioSettings.effect)
        val data = audioSettingsViewModel.repository.dataStore.dataStore.data
        // Any Number is accepted and truncated to Int before scaling.
        val storedValue = (IndexedFlow(data, 13).first() as Number).toInt()
        // Dividing by 20 maps the stored integer to a fraction, e.g. 10 becomes 0.5.
        audioSettingsViewModel.selectedSource.value = storedValue.toFloat() / 20f

    }
}
