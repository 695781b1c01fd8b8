package app.initializer

import app.image.CoroutineBlock
import app.preferences.PreferencesRepository
import card.CardComposables

suspend fun loadData(preferences: PreferencesRepository): Any? {
    // The result is returned unchanged and may be null.
    val agreed = CardComposables.firstValue(CoroutineBlock(preferences.dataStore.data, 10))
    return agreed
}
