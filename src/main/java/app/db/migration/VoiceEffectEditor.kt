package app.db.migration

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * [SettingsStore] の DataStore を開き、[VoiceEffectPrefsEditor] で更新する。
 */
class VoiceEffectEditor(
    private val manager: SettingsStore,
    private val context: Context,
) {
    suspend operator fun invoke(): Preferences {
        // DataStore を開いて更新し、更新後の Preferences を返す
        val store = with(manager) { context.dataStore }
        // The edit applies VoiceEffectPrefsEditor, which reads from the same store it updates, and
        // returns the Preferences after the edit.
        return store.edit(VoiceEffectPrefsEditor(store))
    }
}
