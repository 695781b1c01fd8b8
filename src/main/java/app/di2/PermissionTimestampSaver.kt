/*
 * Stores the current time in the permission helper's preference store, choosing the write by the
 * notification permission type read from the activity's intent. SIGNUP and FOLLOW_USER each have
 * their own write, and any other type stores nothing.
 */
package app.di2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.SetLongPreferenceQ0
import app.preferences.SetLongPreferenceR0
import app.ui.IntentUtils.getNotificationPermissionType
import jp.co.oblato.fenleno.RequestNotificationPermissionActivity
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType

class PermissionTimestampSaver(
    private val activity: RequestNotificationPermissionActivity
) {
    suspend fun save() {
        // A missing type fails this cast with an exception instead of reaching the else branch.
        val type = getNotificationPermissionType(activity.intent) as NotificationPermissionType
        when (type) {
        NotificationPermissionType.SIGNUP ->
            activity.permissionHelper.dataStore.edit(SetLongPreferenceR0(System.currentTimeMillis(), null) as suspend (MutablePreferences) -> Unit)
        NotificationPermissionType.FOLLOW_USER ->
            activity.permissionHelper.dataStore.edit(SetLongPreferenceQ0(System.currentTimeMillis(), null) as suspend (MutablePreferences) -> Unit)
        else -> {}
        }
    }
}
