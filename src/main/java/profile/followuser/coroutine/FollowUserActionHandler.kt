/*
 * Routes callbacks from the follow users screen to a UI action, with kind fixed at construction to
 * pick which callback this instance serves. Kind 0 opens a tapped user's profile. Kind 1 shows the
 * follow dialog after a notification permission check. Kind 2 confirms bulk notification settings
 * with a toast. Kind 3 opens a user dialog through the activity's view model factory. Any other
 * kind reacts to a permission result by showing access settings.
 */
package profile.followuser.coroutine

import android.Manifest
import android.os.Build
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.profile.ProfileActivity
import jp.co.oblato.fenleno.profile.followuser.FollowUsersActivity
import app.ui.openAppSettings
import androidx.fragment.app.FragmentActivity
import app.ui.requestActivityPermissions
import app.ui.showToastRes
import app.util.AppHelper

class FollowUserActionHandler(
    private val activity: FollowUsersActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Reached from invoke for kinds 0 and 1; any kind other than 0 takes the permission-gated
     * follow dialog path.
     */
    fun handleUserAction(user: FollowUser) {
        when (kind) {
            0 -> activity.startActivity(ProfileActivity.createIntent(user.id, activity))
            else -> {
                // Android 13+ needs the notification permission before the dialog is shown
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.requestActivityPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) { result ->
                            if (result.isGrantedAll()) {
                                AppHelper.showFollowDialog(
                                    activity.supportFragmentManager,
                                    user
                                )
                            } else {
                                // When the denial is flagged as permanent, the app settings screen
                                // is also opened; the denial toast is shown in either case.
                                if (result.hasForeverDenied) {
                                    activity.openAppSettings()
                                }
                                showToastRes(R.string.error_permissions_denied, activity)
                            }
                        }
                } else {
                    AppHelper.showFollowDialog(activity.supportFragmentManager, user)
                }
            }
        }
    }

    /**
     * The argument's type depends on kind: a FollowUser for 0 and 1, an Int for 3 and a
     * PermissionResult for any other kind except 2, which ignores it. A mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> handleUserAction(p1 as FollowUser)
            2 -> showToastRes(R.string.bulk_notification_settings_completed, activity)
            3 -> activity.viewModelFactory.showUserDialog(activity.supportFragmentManager, p1 as Int)

            else -> {
                val result = p1 as PermissionResult
                if (result.isGrantedAll()) {
                    // A new AccessSettingsHandler is shown through the fragment manager, tagged
                    // with its class name, only when every requested permission was granted.
                    AccessSettingsHandler()
                        .show(
                            activity.supportFragmentManager,
                            AccessSettingsHandler::class.java.name
                        )
                } else {
                    if (result.hasForeverDenied) {
                        activity.openAppSettings()
                    }
                    showToastRes(R.string.error_permissions_denied, activity)
                }
            }
        }
    }
}
