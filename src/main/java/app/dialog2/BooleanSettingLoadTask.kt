/*
 * Reads one entry, IndexedFlow index 4 of the preferences data, and copies it into the view
 * model's error state.
 */
package app.dialog2

import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import app.preferences.IndexedFlow
import kotlinx.coroutines.flow.first

class BooleanSettingLoadTask(private val audioSettingsViewModel: AudioSettingsViewModel) {
    suspend fun run() {
        val flow = audioSettingsViewModel.repository.dataStore.dataStore

        // The cast fails unless the value is a non-null Boolean.
        audioSettingsViewModel.errorState.value = IndexedFlow(flow.data, 4).first() as Boolean
    }
}
