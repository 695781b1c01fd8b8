package app.dialog.followmessage

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun ReviewDialogFragment.resetPreferencesCoroutine() {
    // Zero is not Long.MAX_VALUE, so the next cacheExpiryCoroutine sets a deadline.
    getDataStore().setLongPreference(0L)
    getDataStore().dataStore.edit { it[PreferencesRepository.launchedCountForReviewDialogKey] = 0 }
}

/** The block that ReviewDialogFragment launches when its view is created. */
fun resetPreferencesBlock(fragment: ReviewDialogFragment): suspend CoroutineScope.() -> Unit = { fragment.resetPreferencesCoroutine() }
