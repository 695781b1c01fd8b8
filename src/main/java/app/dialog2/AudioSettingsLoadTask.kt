/*
 * Reads the stored live voice effect once from the preferences store, parses it with
 * VenueTypeParser and sets the result as the view model's selected device.
 */
package app.dialog2

import androidx.lifecycle.MutableLiveData
import app.preferences.PreferencesRepository
import app.venue.VenueTypeParser
import app.venue.VenueType
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import kotlinx.coroutines.flow.first

class AudioSettingsLoadTask (private val audioSettingsViewModel:AudioSettingsViewModel) {
    suspend fun run() {
        val data = audioSettingsViewModel.selectedDevice
        // first() suspends until the store emits its first snapshot, so run must be called from a
        // coroutine.
        val txt = audioSettingsViewModel.repository.dataStore.dataStore
        // Only the first stored value is read; no stored effect gives NONE.
        data.value = VenueTypeParser.fromValue(txt.data.first()[PreferencesRepository.liveVoiceEffectKey])
    }


}
