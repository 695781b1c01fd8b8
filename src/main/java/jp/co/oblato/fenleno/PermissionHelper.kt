/*
 * Builds the dialog that leads the user to notification settings, and the intent that opens this
 * app's notification settings page.
 */
package jp.co.oblato.fenleno

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/** The notification pre-alert and the way to the app's notification settings. */
object PermissionHelper {
    /**
     * The positive button only calls onGoToSettings, so the caller decides what to launch; cancel
     * just dismisses.
     */
    fun showNotificationDialog(activity: Activity, onGoToSettings: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.dialog_message_request_notification_permission_dialog)
            .setPositiveButton(R.string.notification_settings) { _, _ -> onGoToSettings() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The package is taken from BuildConfig.APPLICATION_ID, not from a running context.
     */
    fun getPushSettingsIntent(): Intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, BuildConfig.APPLICATION_ID)
}
