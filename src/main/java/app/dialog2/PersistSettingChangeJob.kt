/*
 * Writes the audio dialog's current choices to storage, picking what to write by the screen the
 * dialog serves. The single-setting screens edit the DataStore directly and skip the write when
 * their value is unset, while the live screens pass every value to applySettingsUpdate.
 */
package app.dialog2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.SetSingEchobackEnabled
import app.preferences.WriteIntPrefK
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel

class PersistSettingChangeJob(private val setting: ScreenType,
                              private val viewModel: AudioSettingsViewModel
) {
    suspend operator fun invoke() {
        when (setting) {
            ScreenType.SING -> {
                val value = viewModel.errorState.value as Boolean?
                if (value != null) {
                    viewModel.repository.dataStore.dataStore.edit(SetSingEchobackEnabled(value, null) as suspend (MutablePreferences) -> Unit)
                }
            }
            ScreenType.EDIT -> {
                val value = viewModel.selectedSource.value as Float?
                if (value != null) {
                    // Stored scaled by 20 and truncated, so 0.5 becomes 10 and 0.56 becomes 11.
                    viewModel.repository.dataStore.dataStore.edit(WriteIntPrefK((value * 20).toInt(), null) as suspend (MutablePreferences) -> Unit)
                }
            }
            // Both live screens store the same full set; nulls leave a setting as it is.
            ScreenType.LIVE, ScreenType.LIVE_MATCH -> {
                // Both volumes are truncated to Int here, so 0.9 becomes 0.
                viewModel.repository.applySettingsUpdate(
                    (viewModel.micVolume.value as Float?)?.toInt(),
                    (viewModel.volume.value as Float?)?.toInt(),
                    viewModel.enabled.value as Boolean?,
                    viewModel.errorState.value as Boolean?,
                    viewModel.selectedItem.value as Float?)
            }
        }
    }
}
