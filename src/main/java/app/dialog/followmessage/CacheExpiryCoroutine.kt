/*
 * Moves the review dialog's show-after time to one week from now unless the stored value is
 * Long.MAX_VALUE; CacheExpiryCoroutine wraps this as a coroutine block.
 */
package app.dialog.followmessage

import app.preferences.PreferencesRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun ReviewDialogFragment.cacheExpiryCoroutine() {
    val shownAfter = getDataStore().dataStore.data
        .map { it[PreferencesRepository.reviewDialogShouldBeShownAfterKey] ?: 0L }
        .first()
    // A missing key reads as 0L, so it is rescheduled too; at now = 1000 ms the stored value
    // becomes 604801000.
    if (shownAfter != Long.MAX_VALUE) {
        // 604800000 ms is one week.
        getDataStore().setLongPreference(System.currentTimeMillis() + 604800000)
    }
}

/** The coroutine block that ReviewDialogFragment and its binding launch; the continuation is unused. */
class CacheExpiryCoroutine(private val fragment: ReviewDialogFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.cacheExpiryCoroutine()
}
