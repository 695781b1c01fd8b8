package app.activity

import app.di2.AppNavigator
import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * After a phone sign-up: asks for the notification permission, unless it was denied at sign-up
 * within the last seven days (the same rule as the other sign-up screens).
 */
class SmsSignupCheck(private val activity: SmsSignupActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deniedAt = activity.tracker.dataStore.data.map { it[PreferencesRepository.notificationPermissionWhenSignupDeniedAtKey] ?: 0L }.first()
        if (deniedAt > 0L && System.currentTimeMillis() - deniedAt < 604800000L) return
        (activity.repository as AppNavigator).startNotificationPermission(NotificationPermissionType.SIGNUP)
    }
}
