package app.dispatch2

import app.di2.AppNavigator
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType
import app.preferences.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Starts the signup notification permission prompt unless the stored
 * timestamp lies within the last seven days.
 */
suspend fun signupNotificationPromptTask(activity: SignupActivity) {
    // Only the first emitted value is read, so a timestamp stored later has no effect on this
    // call.
    val settings = activity.navigator.dataStore.data.map { it[PreferencesRepository.notificationPermissionWhenSignupDeniedAtKey] ?: 0L }.first()
    // 604800000 ms = 7 days
    if (settings > 0L && (System.currentTimeMillis() - settings) < 604800000L) {
        // A timestamp of zero or less never skips; a future timestamp always does.
        return
    }
    (activity.coreNavigator as AppNavigator).startNotificationPermission(
        NotificationPermissionType.SIGNUP,
    )
}
