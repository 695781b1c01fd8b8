package app.dialog2

import androidx.lifecycle.MutableLiveData
import app.preferences.IndexedFlow
import app.venue.VenueType
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import kotlinx.coroutines.flow.first

class AudioSettingsLoadTask (private val audioSettingsViewModel:AudioSettingsViewModel) {
    suspend fun run() {
        val data: MutableLiveData<VenueType?> = audioSettingsViewModel.selectedDevice
        val txt = audioSettingsViewModel.repository.dataStore.dataStore
        // Only the first stored value is read; the cast throws if it is not a String.
        data.value = VenueType.fromValue(IndexedFlow(txt.data, 20).first() as String)
    }


}
