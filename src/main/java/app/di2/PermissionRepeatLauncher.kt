/*
 * Runs PermissionTypeHandler every time the activity reaches RESUMED, and suspends until the
 * activity is destroyed.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.oblato.fenleno.RequestNotificationPermissionActivity

class PermissionRepeatLauncher(
    val activity: RequestNotificationPermissionActivity
) {
    suspend fun launch() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PermissionTypeHandler(activity).handle()
        }
    }
}
