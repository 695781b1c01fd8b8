package settings.darkmode

import jp.co.oblato.fenleno.data.entity.DarkMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Reads the stored dark mode once and puts it into the UI state.
suspend fun loadDarkModeSuspend(viewModel: DarkModeSettingsViewModel) {
    // A missing key reads as 0, and first() takes one snapshot without following later edits.
    val value = viewModel.preferencesRepository.dataStore.data.map { it[darkModeKey] ?: 0 }.first()
    viewModel.uiState.value = viewModel.uiState.value.copy(darkMode = DarkMode.fromValue(value))
}
