package app.dialog.followmessage

import kotlinx.coroutines.flow.first

internal suspend fun ReviewDialogFragment.cacheExpiryCoroutine() {
    // A stored Long.MAX_VALUE is left in place, and any other value is replaced.
    if (getDataStore().timestampFlow().first() != Long.MAX_VALUE) {
        // 604800000 ms is one week.
        getDataStore().setLongPreference(System.currentTimeMillis() + 604800000)
    }
}
