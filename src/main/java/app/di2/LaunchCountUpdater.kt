package app.di2

import androidx.datastore.preferences.core.edit
import app.preferences.IndexedFlow
import app.preferences.WriteIntPref
import jp.co.oblato.fenleno.App
import kotlinx.coroutines.flow.first
import ui.CameraErrorReporter

class LaunchCountUpdater(
    private val application: App,
) {
    suspend fun run() {
        try {
            // The flag is cleared only after token registration returns, so a failed registration
            // is retried on the next run.
            if (IndexedFlow(application.dataStore.dataStore.data, 28).first() as Boolean) {
                application.accountRepository.registerFcmToken(application.fetchFcmToken())
                application.dataStore.setBooleanPreference(false)
            }
            val p = (IndexedFlow(application.dataStore.dataStore.data, 15).first() as Number).toInt()
            // The counter stops at 5; later runs write nothing.
            if (p < 5) application.dataStore.dataStore.edit(WriteIntPref(p + 1))
        } catch (e: Exception) {
            // Exceptions are reported and swallowed, so callers never see them.
            CameraErrorReporter.report()
        }
    }
}
