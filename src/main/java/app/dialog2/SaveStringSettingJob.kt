/*
 * Writes one string to the repository's DataStore in a single edit through WriteStringPrefR, which
 * receives the value given at construction.
 */
package app.dialog2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import app.preferences.WriteStringPrefR

class SaveStringSettingJob(
    private val model: AudioSettingsViewModel,
    private val value: String
) {
    suspend operator fun invoke() {
        model.repository.dataStore.dataStore.edit(WriteStringPrefR(value, null) as suspend (MutablePreferences) -> Unit)
    }
}
