/*
 * Reads the press-enter-to-send preference once at creation into uiState; a missing key counts as
 * true.
 */
package jp.co.oblato.fenleno.settings.keyboard

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.preferences.PreferencesRepository

class KeyboardSettingsViewModel(dataStore: PreferencesRepository) : ViewModel() {
    val dataStore = dataStore
    val uiState = mutableStateOf(true)

    init {
        viewModelScope.launch {
            // first() takes the current stored value and ends the collection, so later changes to
            // the preference do not update this state.
            uiState.value = dataStore.dataStore.data
                .map { it[PreferencesRepository.pressEnterToSendKey] ?: true }.first()
        }
    }
}
