/*
 * Performs one of three actions chosen by kind, each casting the payload to a different type. Kind
 * 0 opens a SettingItem's web address, kind 1 requests notification permission, and any other kind
 * handles a denied permission result.
 */
package app.settings

import android.os.Build
import app.ui.UrlOpener
import app.ui.openAppSettings
import app.ui.requestActivityPermissions
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.settings.SettingsActivity

class SettingsClickHandler(
    private val kind: Int,
    private val activity: SettingsActivity
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (kind) {
            0 -> {
                val item = payload as SettingItem
                val url = item.url
                if (url != null) {
                    UrlOpener.openUrl(activity, url, activity.getString(item.titleResId))
                }
            }

            1 -> {
                // Below Android 13 nothing is requested and the callback is never called, because
                // POST_NOTIFICATIONS is a runtime permission only from that level.
                val callback = payload as (PermissionResult) -> Unit
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.requestActivityPermissions(
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        callback
                    )
                }
            }

            else -> {
                val permissionResult = payload as PermissionResult
                // The toast is shown in every case; a permanent denial also opens the app's system
                // settings first.
                if (permissionResult.hasForeverDenied) {
                    activity.openAppSettings()
                }
                showToastRes(R.string.error_permissions_denied, activity)
            }
        }
    }
}
