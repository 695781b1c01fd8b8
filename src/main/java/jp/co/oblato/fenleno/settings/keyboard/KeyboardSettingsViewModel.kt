package jp.co.oblato.fenleno.settings.keyboard

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import keyboard.LoadKeyboardSuspend
import app.preferences.PreferencesRepository

class KeyboardSettingsViewModel(dataStore: PreferencesRepository) : ViewModel() {
    val dataStore = dataStore
    /**
     * true is the value held until init has read the stored keyboard setting.
     */
    val uiState = mutableStateOf(true)

    init {
        CoroutineLauncher.launch(viewModelScope, null, null, LoadKeyboardSuspend(this, null), 3)
    }
}
