package audience.ui

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.SetBooleanPreferenceZ0

class SaveVisualEffectsSetting(private val dialog: MatchDescriptionDialog) {
    suspend fun run() {
        // Stores false under shouldShowMatchDescriptionDialog. The edit suspends until the write
        // completes.
        dialog.repository.dataStore.edit(
            SetBooleanPreferenceZ0(false, null) as suspend (MutablePreferences) -> Unit,
        )
    }
}
