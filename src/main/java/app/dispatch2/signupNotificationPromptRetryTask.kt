package app.dispatch2

import app.di2.AppNavigator
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType
import kotlinx.coroutines.flow.first

/**
 * Same check as [signupNotificationPromptTask].
 */
suspend fun signupNotificationPromptRetryTask(activity: SignupActivity) {
    // Reads the same stored timestamp, so a retry within seven days of it also returns early.
    val settings = activity.dataStore.notificationPromptedAt().first()
    // 604800000 ms = 7 days
    if (settings > 0L && (System.currentTimeMillis() - settings) < 604800000L) {
        return
    }
    (activity.coreNavigator as AppNavigator).startNotificationPermission(
        NotificationPermissionType.SIGNUP,
    )
}
