package app.db.migration

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * [SettingsStore] の DataStore を開き、[RemoveGiftVersionAction] で更新する。
 */
class ClearPreferencesEditor(
    private val manager: SettingsStore,
    private val context: Context,
) {
    suspend operator fun invoke(): Preferences {
        // DataStore を開いて更新し、更新後の Preferences を返す
        val store = with(manager) { context.dataStore }
        // RemoveGiftVersionAction is applied with a null argument, and the Preferences after the
        // edit are returned.
        return store.edit(RemoveGiftVersionAction(null) as suspend (MutablePreferences) -> Unit)
    }
}
