package app.di2

import androidx.datastore.preferences.core.edit
import app.preferences.SetFollowUserRequestTime
import app.preferences.SetSignupRequestTime
import app.ui.getNotificationPermissionType
import jp.co.oblato.fenleno.RequestNotificationPermissionActivity
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType

class PermissionTimestampSaver(
    private val activity: RequestNotificationPermissionActivity
) {
    suspend fun save() {
        val type = getNotificationPermissionType(activity.intent) as NotificationPermissionType
        // The current time is recorded under a key chosen by type; other types write nothing.
        when (type) {
        NotificationPermissionType.SIGNUP ->
            activity.dataStore.dataStore.edit(SetSignupRequestTime(System.currentTimeMillis()))
        NotificationPermissionType.FOLLOW_USER ->
            activity.dataStore.dataStore.edit(SetFollowUserRequestTime(System.currentTimeMillis()))
        else -> {}
        }
    }
}
