/*
 * Reads the signup-denial timestamp from the navigator's preference store and starts the signup
 * notification permission prompt unless that timestamp is positive and under seven days old.
 */
package app.dispatch2

import app.di2.AppNavigator
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType
import app.preferences.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Same check as [signupNotificationPromptTask].
 */
suspend fun signupNotificationPromptRetryTask(activity: SignupActivity) {
    // A missing key reads as 0L, so the prompt starts.
    val settings = activity.navigator.dataStore.data.map { it[PreferencesRepository.notificationPermissionWhenSignupDeniedAtKey] ?: 0L }.first()
    // 604800000 ms = 7 days
    if (settings > 0L && (System.currentTimeMillis() - settings) < 604800000L) {
        return
    }
    (activity.coreNavigator as AppNavigator).startNotificationPermission(
        NotificationPermissionType.SIGNUP,
    )
}
