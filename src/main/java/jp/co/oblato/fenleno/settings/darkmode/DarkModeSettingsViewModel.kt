package jp.co.oblato.fenleno.settings.darkmode

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import darkmode.DarkModeState
import settings.darkmode.LoadDarkModeSuspend
import jp.co.oblato.fenleno.data.entity.DarkMode
import app.preferences.PreferencesRepository

class DarkModeSettingsViewModel(dataStore: PreferencesRepository) : ViewModel() {

    val dataStore = dataStore
    /**
     * AUTO is the value held until the stored mode has been read.
     */
    val uiState = mutableStateOf(DarkModeState(DarkMode.AUTO, null))

    init {
        // The stored mode is read once, when the view model is created.
        CoroutineLauncher.launch(viewModelScope, null, null, LoadDarkModeSuspend(this, null), 3)
    }
}
