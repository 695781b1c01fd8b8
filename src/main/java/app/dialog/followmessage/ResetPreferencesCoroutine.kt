package app.dialog.followmessage

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesEditAction

internal suspend fun ReviewDialogFragment.resetPreferencesCoroutine() {
    // Zero is not Long.MAX_VALUE, so the next cacheExpiryCoroutine sets a deadline.
    getDataStore().setLongPreference(0L)
    getDataStore().dataStore.edit(PreferencesEditAction(0, null))
}
