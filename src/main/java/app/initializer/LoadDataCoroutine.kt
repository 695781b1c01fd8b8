package app.initializer

import app.preferences.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun loadData(preferences: PreferencesRepository): Any? {
    // The stored dark mode; a missing key reads as 0, which matches no mode.
    val agreed = preferences.dataStore.data.map { it[PreferencesRepository.darkModeKey] ?: 0 }.first()
    return agreed
}
