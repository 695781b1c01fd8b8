/*
 * Starts in the automatic dark mode and, at creation, launches loadDarkModeSuspend once with this
 * view model; until that finishes the screen shows the automatic mode.
 */
package jp.co.oblato.fenleno.settings.darkmode

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import darkmode.DarkModeState
import kotlinx.coroutines.launch
import settings.darkmode.loadDarkModeSuspend
import jp.co.oblato.fenleno.data.entity.DarkMode
import app.preferences.PreferencesRepository

class DarkModeSettingsViewModel(val preferencesRepository: PreferencesRepository) : ViewModel() {
    val uiState = mutableStateOf(DarkModeState(DarkMode.AUTO, null))

    init {
        viewModelScope.launch { loadDarkModeSuspend(this@DarkModeSettingsViewModel) }
    }
}
