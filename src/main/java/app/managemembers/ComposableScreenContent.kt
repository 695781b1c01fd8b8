/*
 * Renders one of two screens, chosen by the integer target, and casts the untyped payload to
 * whatever that screen needs. For target 0 the payload is the member-click callback for
 * ManageMembersScreen. For any other target it must be a SettingsActivity, and the permission
 * request reports a single boolean back to the screen: whether every permission was granted.
 */
package app.managemembers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.coroutine.NotificationSettingsScreen
import app.settings.SettingsClickHandler
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.settings.SettingsActivity

/**
 * Navigation destination content: the manage members screen (target 0)
 * or the settings activity's notification settings screen.
 */

internal class ComposableScreenContent(private val payload: Any, private val target: Int) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        when (target) {
            0 -> {
                // At run time only the one-argument function shape is checked, because the
                // argument type is erased.
                @Suppress("UNCHECKED_CAST")
                val onMemberClick =
                    payload as (Any) -> Unit
                ManageMembersScreen(onMemberClick = onMemberClick)
            }

            else -> {
                val activity = payload as SettingsActivity
                // Handler 1 asks for the permission; a refusal goes to handler 2 (toast, app settings).
                NotificationSettingsScreen(
                    onPermissionRequired = { onResult ->
                        SettingsClickHandler(1, activity)({ result: PermissionResult ->
                            if (!result.isGrantedAll()) SettingsClickHandler(2, activity)(result)
                            // This runs after the refusal branch as well, so the screen gets an
                            // answer of false or true in every case.
                            onResult(result.isGrantedAll())
                        })
                    },
                    onPermissionDenied = {},
                )
            }
        }
    }
}
