/*
 * Runs launch-time preference upkeep. If the FCM registration flag is set, it registers a freshly
 * fetched token and then clears the flag. It then raises the review-dialog launch counter. Any
 * exception is reported and swallowed, so a failed registration keeps the flag set and skips this
 * run's count.
 */
package app.di2

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.PreferencesRepository
import app.preferences.WriteIntPrefB
import jp.co.oblato.fenleno.App
import kotlinx.coroutines.flow.first
import ui.CameraErrorReporter

class LaunchCountUpdater(
    private val application: App,
) {
    suspend fun run() {
        try {
            if (application.dataStore.dataStore.data.first()[PreferencesRepository.registerFcmTokenRequiredKey] == true) {
                application.accountRepository.registerFcmToken(application.fetchFcmToken())
                application.dataStore.setBooleanPreference(false)
            }
            // A missing key counts as 0; the count stops at 5, since 4 becomes 5 and 5 is never
            // written again.
            val p = application.dataStore.dataStore.data.first()[PreferencesRepository.launchedCountForReviewDialogKey] ?: 0
            if (p < 5) application.dataStore.dataStore.edit(WriteIntPrefB(p + 1, null) as suspend (MutablePreferences) -> Unit)
        } catch (e: Exception) {
            CameraErrorReporter.report()
        }
    }
}
