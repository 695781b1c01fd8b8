package app.initializer

import app.preferences.IndexedFlow
import app.preferences.PreferencesRepository
import kotlinx.coroutines.flow.first

suspend fun loadData(preferences: PreferencesRepository): Any? {
    // The result is returned unchanged and may be null.
    val agreed = IndexedFlow(preferences.dataStore.data, 10).first()
    return agreed
}
