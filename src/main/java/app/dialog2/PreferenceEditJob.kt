package app.dialog2

import androidx.datastore.preferences.core.edit
import preferences.SetBooleanPreference

class PreferenceEditJob(private val owner: ChangeAudioSettingsDialog) {
    suspend operator fun invoke() {
        // Suspends until DataStore has persisted the edit that stores false.
        owner.dataStore.store.edit(SetBooleanPreference(false))
    }
}
