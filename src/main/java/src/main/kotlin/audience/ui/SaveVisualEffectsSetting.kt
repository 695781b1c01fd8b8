package audience.ui

import androidx.datastore.preferences.core.edit
import app.preferences.SetBooleanPreference

suspend fun MatchDescriptionDialog.saveVisualEffectsSetting() {
    // Stores false through SetBooleanPreference. The edit suspends until the write completes.
    dataStore.preferencesDataStore.edit(
        SetBooleanPreference(false, null),
    )
}
