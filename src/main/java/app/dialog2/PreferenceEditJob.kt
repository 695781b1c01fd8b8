/*
 * Runs one DataStore edit transaction on the owner's preferences, applying
 * SetBooleanPreferenceX0(false, null) as the edit block.
 */
package app.dialog2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.SetBooleanPreferenceX0

class PreferenceEditJob(private val owner: ChangeAudioSettingsDialog) {
    suspend operator fun invoke() {
        owner.preferencesRepository.dataStore.edit(SetBooleanPreferenceX0(false, null) as suspend (MutablePreferences) -> Unit)
    }
}
