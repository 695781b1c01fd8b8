package app.db.migration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore

/**
 * "preferences" という名前の Preferences DataStore を保持する。
 */
class SettingsStore {
    /**
     * The name selects the backing file. A null corruptionHandler means a corruption error reaches
     * readers and is not replaced by defaults.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "preferences",
        corruptionHandler = null,
        // Every key of the shared preferences named "Prefs" is migrated.
        produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "Prefs")) },
    )
}
