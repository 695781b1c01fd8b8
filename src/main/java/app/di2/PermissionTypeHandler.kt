/*
 * Picks the notification-permission flow from the intent's type. SIGNUP requests
 * POST_NOTIFICATIONS directly and hands the result to SwitchingCallback. Other types do nothing.
 */
package app.di2

import app.ui.IntentUtils.getNotificationPermissionType
import app.ui.requestActivityPermissions
import app.ui.showDialogFromActivity
import app.wrap.SwitchingCallback
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.RequestNotificationPermissionActivity
import jp.co.oblato.fenleno.data.entity.NotificationPermissionType

class PermissionTypeHandler(
    val activity: RequestNotificationPermissionActivity
) {
    fun handle() {
        val type = getNotificationPermissionType(activity.intent) as NotificationPermissionType
        when (type) {
        NotificationPermissionType.SIGNUP ->
            activity.requestActivityPermissions(arrayOf("android.permission.POST_NOTIFICATIONS")) { SwitchingCallback(activity, 2).invoke(it) }
        NotificationPermissionType.FOLLOW_USER -> {
            // Android reports a rationale as due once the user has denied the permission without
            // blocking further requests; in that case an explanation dialog is shown, otherwise
            // launchInApplicationScope runs and the activity closes.
            if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                activity.showDialogFromActivity(1, null, R.string.dialog_message_request_notification_permission_dialog, android.R.string.ok, R.string.action_do_not_allow)
            } else {
                activity.launchInApplicationScope()
                activity.finish()
            }
        }
        else -> {}
        }
    }
}
