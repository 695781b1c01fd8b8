/*
 * Resets the review dialog's stored show-after time to 0L and its launch counter to 0 in two
 * separate data store writes, the long preference first.
 */
package app.dialog.followmessage

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ReviewDialogFragment.resetPreferencesCoroutine() {
    getDataStore().setLongPreference(0L)
    // If this edit fails, the earlier write has already been applied.
    getDataStore().dataStore.edit { it[PreferencesRepository.launchedCountForReviewDialogKey] = 0 }
}

/** The coroutine block that ReviewDialogFragment and its binding launch; the continuation is unused. */
class ResetPreferencesCoroutine(private val fragment: ReviewDialogFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.resetPreferencesCoroutine()
}
