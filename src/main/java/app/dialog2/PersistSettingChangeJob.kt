package app.dialog2

import androidx.datastore.preferences.core.edit
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import app.preferences.SetSingEchobackEnabled
import app.preferences.WriteIntPrefK

/**
 * Persists only the settings of the given screen, reading each value from the view model when
 * invoked.
 */
class PersistSettingChangeJob(private val setting: ScreenType,
                              private val viewModel: AudioSettingsViewModel
) {
    suspend operator fun invoke() {
        when (setting) {
            ScreenType.MODE -> {
                val value = viewModel.echobackEnabled.value
                // A null value means nothing is set yet, so nothing is written.
                if (value != null) {
                    viewModel.repository.preferenceStore.dataStore.edit(SetSingEchobackEnabled(value))
                }
            }
            ScreenType.PITCH -> {
                val value = viewModel.selectedSource.value
                if (value != null) {
                    // Stored scaled by 20 and truncated to Int, for example 1.5 becomes 30.
                    viewModel.repository.preferenceStore.dataStore.edit(WriteIntPrefK((value * 20).toInt()))
                }
            }
            ScreenType.VOICE -> {
                val value = viewModel.musicVolume.value
                // Unlike MODE and PITCH, nulls are passed on to applySettingsUpdate instead of
                // skipping the write.
                viewModel.repository.applySettingsUpdate(
                    value?.toInt(),
                    viewModel.voiceVolume.value?.toInt(),
                    viewModel.echobackEnabled.value,
                    viewModel.effectEnabled.value,
                    viewModel.effectLevel.value)
            }
            // Same full update as VOICE.
            ScreenType.EFFECTS -> {
                viewModel.repository.applySettingsUpdate(
                    viewModel.musicVolume.value?.toInt(),
                    viewModel.voiceVolume.value?.toInt(),
                    viewModel.echobackEnabled.value,
                    viewModel.effectEnabled.value,
                    viewModel.effectLevel.value)
            }
            else -> {}
        }
    }
}
