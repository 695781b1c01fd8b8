package app.dialog.followmessage

import app.preferences.PreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun ReviewDialogFragment.cacheExpiryCoroutine() {
    val shownAfter = getDataStore().dataStore.data
        .map { it[PreferencesRepository.reviewDialogShouldBeShownAfterKey] ?: 0L }
        .first()
    // A stored Long.MAX_VALUE is left in place, and any other value is replaced.
    if (shownAfter != Long.MAX_VALUE) {
        // 604800000 ms is one week.
        getDataStore().setLongPreference(System.currentTimeMillis() + 604800000)
    }
}

/** The block that ReviewDialogFragment launches when it is dismissed. */
fun cacheExpiryBlock(fragment: ReviewDialogFragment): suspend CoroutineScope.() -> Unit = { fragment.cacheExpiryCoroutine() }
