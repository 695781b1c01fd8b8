/*
 * Opens the DataStore held by SettingsStore for a Context and applies RemoveGiftVersionAction in a
 * single edit, returning the Preferences that result.
 */
package app.db.migration

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [SettingsStore] の DataStore を開き、[RemoveGiftVersionAction] で更新する。
 */
class ClearPreferencesEditor(
    private val manager: SettingsStore,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Preferences {
    /**
     * with(manager) is needed because dataStore is an extension declared as a member of
     * SettingsStore, so it resolves only while that instance is in scope.
     */
    override suspend fun invoke(scope: CoroutineScope): Preferences {
        // DataStore を開いて更新し、更新後の Preferences を返す
        val store = with(manager) { context.dataStore }
        return store.edit(RemoveGiftVersionAction(null) as suspend (MutablePreferences) -> Unit)
    }
}
