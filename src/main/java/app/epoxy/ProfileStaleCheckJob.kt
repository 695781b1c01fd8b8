/*
 * Sets followersEvent once the app has been launched at least five times and the stored timestamp
 * is earlier than the current time.
 */
package app.epoxy

import jp.co.oblato.fenleno.profile.ProfileViewModel
import app.preferences.PreferencesRepository
import kotlinx.coroutines.flow.first

internal suspend fun profileStaleCheckJob(viewModel: ProfileViewModel) {
    // A missing launch count is taken as 0, so the check stops early.
    val appCount = viewModel.dataStore.dataStore.data.first()[PreferencesRepository.launchedCountForReviewDialogKey] ?: 0
    if (appCount < 5) return
    val lastUpdate = viewModel.dataStore.timestampFlow().first()
    val current = System.currentTimeMillis()
    if (lastUpdate < current) {
        viewModel.followersEvent.value = Unit
    }
}
