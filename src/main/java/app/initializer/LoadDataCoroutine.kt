package app.initializer

import app.preferences.IndexedFlow
import app.preferences.PreferencesRepository
import card.CardComposables

suspend fun loadData(preferences: PreferencesRepository): Any? {
    // The result is returned unchanged and may be null.
    val agreed = CardComposables.firstValue(IndexedFlow(preferences.dataStore.data, 10))
    return agreed
}
