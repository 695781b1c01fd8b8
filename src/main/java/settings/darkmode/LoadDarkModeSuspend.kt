package settings.darkmode

import app.preferences.PreferencesRepository.Companion.darkModeKey
import jp.co.oblato.fenleno.data.entity.DarkMode
import jp.co.oblato.fenleno.settings.darkmode.DarkModeSettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Reads the stored dark mode once and puts it into the UI state.
suspend fun loadDarkModeSuspend(viewModel: DarkModeSettingsViewModel) {
    // A missing key reads as 0, and first() takes one snapshot without following later edits.
    val value = viewModel.preferencesRepository.dataStore.data.map { it[darkModeKey] ?: 0 }.first()
    viewModel.uiState.value = viewModel.uiState.value.copy(darkMode = DarkMode.fromValue(value))
}
