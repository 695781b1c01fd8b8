/*
 * Opens the signup notification permission screen unless a denial timestamp stored in preferences
 * is under seven days old.
 */
package app.login

import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType
import app.preferences.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class NotificationPromptJob(private val activity: LoginActivity) {

    suspend fun run() {
        // A missing key reads as 0, which always lets the prompt through.
        val lastLoginAt = activity.auxiliaryHelper.dataStore.data.map { it[PreferencesRepository.notificationPermissionWhenSignupDeniedAtKey] ?: 0L }.first()
        // This is 604,800,000 ms and fits in an Int. A timestamp one day old gives 86,400,000, so
        // the prompt is skipped.
        val sevenDaysInMillis = 7 * 24 * 60 * 60 * 1000
        // Skip when the stored timestamp is less than seven days old
        if (lastLoginAt > 0 && (System.currentTimeMillis() - lastLoginAt) < sevenDaysInMillis) {
            return
        }
        activity.coreNavigator.startNotificationPermission(NotificationPermissionType.SIGNUP)
    }
}
